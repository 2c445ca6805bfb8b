package com.soldador.common.utils;

/**
 * String checks for the token classes.
 */
public class StringUtil {

    /**
     * True for null, "" and whitespace only.
     */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}

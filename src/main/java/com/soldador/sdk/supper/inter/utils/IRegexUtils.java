package com.soldador.sdk.supper.inter.utils;

/**
 * Input checks of the account screens.
 */
public interface IRegexUtils {

    boolean isEmail(String email);

    boolean isContainChinese(String str);
}

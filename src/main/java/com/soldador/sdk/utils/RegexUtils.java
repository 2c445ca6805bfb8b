package com.soldador.sdk.utils;

import com.soldador.sdk.supper.inter.utils.IRegexUtils;

import java.util.regex.Pattern;

/**
 * Eagerly created singleton with the input patterns of the account screens.
 */
public class RegexUtils implements IRegexUtils {

    private static final RegexUtils regexUtils = new RegexUtils();

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    public static RegexUtils getInstance() {
        return regexUtils;
    }

    /**
     * Null is not an email.
     */
    @Override
    public boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * True when the text has at least one Chinese character.
     */
    @Override
    public boolean isContainChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }
}

/*
 * Placeholder IUtils in which every getter and name return null, so a subclass must override each
 * getter it supplies, and callers of any other getter must check for null before calling a method
 * on the result, or they get a NullPointerException.
 */
package com.soldador.sdk.supper.inter.utils;

/**
 * 适配器
 */

public class IUtilsAdapter implements IUtils {
    /**
     * Stays null until a subclass supplies an MD5 helper; the getters below follow the same rule
     * for their own helper.
     */
    @Override
    public IMD5Utils getMD5Utils() {
        return null;
    }

    @Override
    public IBase64Utils getBase64Utils() {
        return null;
    }

    @Override
    public IEncryptionUtils getEncryptionUtils() {
        return null;
    }

    @Override
    public ISystemUtils getSystemUtils() {
        return null;
    }

    @Override
    public IToastUtils getToastUtils() {
        return null;
    }

    @Override
    public ITTGUtils getTtg() {
        return null;
    }

    @Override
    public IThreadPoolUtils getThreadPoolUtils() {
        return null;
    }

    @Override
    public IRegexUtils getRegexUtils() {
        return null;
    }

    @Override
    public IApkUtils getApkUtils() {
        return null;
    }

    @Override
    public ILanguageUtils getLanguageUtils() {
        return null;
    }

    @Override
    public IGoogleUtils getGoogleIdUtils() {
        return null;
    }

    @Override
    public INetWorkUtils getNetworkUtils() {
        return null;
    }

    @Override
    public IAccessTokenUtils getAccessTokenUtils() {
        return null;
    }

    @Override
    public IJWTUtils getJWTUtils() {
        return null;
    }

    @Override
    public IDownLoadUtils getDownLoadUtils() {
        return null;
    }

    /**
     * name is null as well, so code that compares or prints the registry name receives null here.
     */
    @Override
    public String name() {
        return null;
    }
}

/*
 * Registry of utility helpers: each getter hands out one helper interface, such as MD5, Base64,
 * network or token tools, and name returns the registry's name, so callers reach every utility
 * through one ISupper object.
 */
package com.soldador.sdk.supper.inter.utils;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface IUtils extends ISupper {
    IMD5Utils getMD5Utils();

    IBase64Utils getBase64Utils();

    IEncryptionUtils getEncryptionUtils();

    ISystemUtils getSystemUtils();

    IToastUtils getToastUtils();

    ITTGUtils getTtg();

    IThreadPoolUtils getThreadPoolUtils();

    IRegexUtils getRegexUtils();

    IApkUtils getApkUtils();

    ILanguageUtils getLanguageUtils();

    IGoogleUtils getGoogleIdUtils();

    INetWorkUtils getNetworkUtils();

    IAccessTokenUtils getAccessTokenUtils();

    IJWTUtils getJWTUtils();
    IDownLoadUtils getDownLoadUtils();
    String name(); // 名字
}

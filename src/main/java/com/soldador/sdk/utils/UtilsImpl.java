/*
 * Implements IUtilsAdapter by returning, from each getter, the static singleton of the matching
 * utility class. Repeated calls therefore return the same instance, and any state inside a utility
 * is shared by every caller. The getters create nothing themselves and keep no state of their own.
 */
package com.soldador.sdk.utils;

import com.soldador.sdk.supper.inter.utils.IAccessTokenUtils;
import com.soldador.sdk.supper.inter.utils.IApkUtils;
import com.soldador.sdk.supper.inter.utils.IBase64Utils;
import com.soldador.sdk.supper.inter.utils.IDownLoadUtils;
import com.soldador.sdk.supper.inter.utils.IEncryptionUtils;
import com.soldador.sdk.supper.inter.utils.IGoogleUtils;
import com.soldador.sdk.supper.inter.utils.IJWTUtils;
import com.soldador.sdk.supper.inter.utils.IMD5Utils;
import com.soldador.sdk.supper.inter.utils.INetWorkUtils;
import com.soldador.sdk.supper.inter.utils.IRegexUtils;
import com.soldador.sdk.supper.inter.utils.ISystemUtils;
import com.soldador.sdk.supper.inter.utils.ITTGUtils;
import com.soldador.sdk.supper.inter.utils.IThreadPoolUtils;
import com.soldador.sdk.supper.inter.utils.IToastUtils;
import com.soldador.sdk.supper.inter.utils.IUtilsAdapter;

public class UtilsImpl extends IUtilsAdapter {


    @Override
    public String name() {
        // Returns whatever IUtilsAdapter gives, unchanged.
        return super.name();
    }

    @Override
    public IApkUtils getApkUtils() {
        return ApkUtils.getInstance();
    }

    @Override
    public IEncryptionUtils getEncryptionUtils() {
        return EncryptionUtils.getInstance();
    }

    @Override
    public IJWTUtils getJWTUtils() {
        return JWTUtils.getInstance();
    }

    @Override
    public ISystemUtils getSystemUtils() {
        return SystemUtils.getInstance();
    }

    /**
     * Unlike its neighbours, this getter declares the concrete LanguageUtils type. Java allows
     * this covariant return, so code that holds a UtilsImpl reference gets LanguageUtils members
     * directly.
     */
    @Override
    public LanguageUtils getLanguageUtils() {
        return LanguageUtils.getInstance();
    }

    @Override
    public IMD5Utils getMD5Utils() {
        return MD5Utils.getInstance();
    }


    @Override
    public IBase64Utils getBase64Utils(){
        return Base64Utils.getInstance();
    }

    @Override
    public IThreadPoolUtils getThreadPoolUtils() {
        // ToastUtils also posts through this same singleton, so main-thread toasts and work
        // scheduled here share one ThreadPoolUtils instance.
        return ThreadPoolUtils.getInstance();
    }

    @Override
    public IAccessTokenUtils getAccessTokenUtils() {
        return AccessTokenUtils.getInstance();
    }

    @Override
    public ITTGUtils getTtg() {
        // Returns the same TTGUtils object as TTGUtils.getInstance(), which builds the JSON
        // described in that class.
        return TTGUtils.getInstance();
    }

    @Override
    public IToastUtils getToastUtils() {
        return ToastUtils.getInstance();
    }

    @Override
    public INetWorkUtils getNetworkUtils() {
        return NetworkUtils.getInstance();
    }

    @Override
    public IDownLoadUtils getDownLoadUtils() {
        return DownloadUtils.getInstance();
    }

    @Override
    public IRegexUtils getRegexUtils() {
        return RegexUtils.getInstance();
    }

    @Override
    public IGoogleUtils getGoogleIdUtils() {
        // The getter name and the class name differ; the method still returns the GoogleIdUtils
        // singleton.
        return GoogleIdUtils.getInstance();
    }

}

/*
 * Contract for obtaining a SharedPreferences store by name, with constants for two store names and
 * the key names for OAuth values.
 */
package com.soldador.sdk.supper.inter.sharedpreferences;

import android.content.SharedPreferences;

import com.soldador.sdk.supper.inter.supper.ISupper;

/**
 * 配置信息的接口定义
 */
public interface ISharedpreferences extends ISupper{

    public final static String _APP_DATA_INFO_ ="com.soldador.app.info.data.cache";

    public final static String _MTA_SETTINGS_INFO_ ="com.soldador.app.mta.settings.cache";

    /**
     * Key strings for OAuth values; fields in an interface are implicitly public, static and
     * final.
     */
    public interface OAuthKeys {
        final String CLIENT_APP_ACCESS_TOKEN = "access_token";
        final String EXPIRES_IN = "expires_in";
        final String TOKEN_TYPE = "token_type";
        final String CLIENT_ID = "client_id";
        final String CLIENT_SECRET = "client_secret";
    }

    SharedPreferences create(String APP_INFO_);

}

package com.soldador.sdk.data;

import android.app.Activity;
import android.app.Application;

import java.util.List;

/**
 * Process-wide values of the SDK. DataImpl reads these first and persists most of them under its
 * own keys; a null field means "not known in this process yet".
 */
public class __COMMON_DATA__ {

    // 数据存储的key: the first base url of the CDN list is kept under this key
    public static final String _CATCH_BASE_URL_ = "_catch_base_url_";

    public static Application _APPLICATION_;
    public static Activity _MAINACTIVITY_;

    public static List<String> _CND_BASEURL_;
    public static List<String> _BASEURL_;

    public static String _CHANNEL_;
    public static String _CHANNEL_ID_;
    public static String _CLIENT_ID_;
    public static String _CLIENT_SECRET_;
    public static String _TTG_;
    public static String _APP_XCHUJIAN_ACCESSTOKEN_;
    public static String _USER_XCHUJIAN_ACCESSTOKEN_;
    public static String _REFRESH_ACCESSTOKEN;
    public static String _IMEI_;
    public static String _UMID_;
    public static String _OAID_;
    public static String _GOOGLE_AD_ID_;
    public static String _SDK_VERSION_;
    public static String _SDK_FRAMEWORK_VERSION_;
    public static String _MTA_FRAMEWORK_VERSION_;
    public static String _USERID_;
    public static String _USERNAME_;
    public static String _REGISTERED_AT_;
    public static String _SETTINGS_;
    public static String _CLIENT_VERSION_;
    public static String _AD_CODE_;
    public static String _EMAIL_;
    public static String _ROLE_ID_;
    public static String _ROLE_NAME_;
    public static String _GAME_SERVER_ID_;
    public static String _GAME_SERVER_NAME_;
    public static String _GAMEPLATFORMID_;
    public static String _LEVEL_;
    public static String _USERSOURCE_;
    public static String _VIP_;
    public static String _GUILD_;
    public static String _GANG_;
    public static String _BALANCE_;

    public static boolean _OFFICIALACCOUNT_;
    public static boolean _MOBILEBOUND_;
    public static boolean _REALNAMEAUTHENTICATED_;

    // 是否有MTA渠道: set once channel rules were applied (the server's, or the cached ones)
    public static boolean _HAVE_MTA_CHANNEL_;

    // 一键登录初始化: 0 not answered yet, 1 success, 2 failure
    public static int _ONE_KEY_INIT_;
}

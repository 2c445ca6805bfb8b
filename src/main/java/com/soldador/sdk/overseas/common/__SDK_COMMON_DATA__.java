/*
 * Static slots for login options and host callbacks, filled by SoldaDorSDK: AUTO_LOGIN,
 * LOGINCALLBACK and SWITCHACCOUNTCALLBACK.
 */
package com.soldador.sdk.overseas.common;

import com.soldador.sdk.framework.callback.LogInCallBack;
import com.soldador.sdk.framework.callback.SwitchAccountCallBack;
import com.soldador.sdk.overseas.status.FIRSTLOGIN;
import com.soldador.sdk.overseas.status.PAGESTATUS;

public final class __SDK_COMMON_DATA__ {
    /**
     * Written by SoldaDorSDK.setAutomaticLogin.
     */
    public static boolean AUTO_LOGIN = false;
    public static FIRSTLOGIN CHUJIANSDKFIRSTLOGIN = FIRSTLOGIN.LOGIN_FIRST;
    public static PAGESTATUS MPAGESTATUS = PAGESTATUS.LOGIN;
    /**
     * Raw LogInCallBack type; it is null until login is first called, and each later login call
     * replaces it.
     */
    public static LogInCallBack LOGINCALLBACK = null;
    public static SwitchAccountCallBack SWITCHACCOUNTCALLBACK = null;
    public static boolean isAutoLoginINIT = false;
}

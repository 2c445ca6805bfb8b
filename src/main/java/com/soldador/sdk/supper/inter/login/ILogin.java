/*
 * Defines the single login entry point, taking an Activity, an untyped params object and an
 * ICallBack that receives the result.
 */
package com.soldador.sdk.supper.inter.login;

import android.app.Activity;

import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.supper.ISupper;

public interface ILogin extends ISupper {
    /**
     * 登录动作
     */
    void onLogin(Activity a, Object params, ICallBack back);

}

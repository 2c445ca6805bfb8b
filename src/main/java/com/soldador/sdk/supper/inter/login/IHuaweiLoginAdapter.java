/*
 * Provides a fallback login whose onLogin skips the activity and params and immediately calls
 * onException with a fixed not-integrated message.
 */
package com.soldador.sdk.supper.inter.login;

import android.app.Activity;

import com.soldador.sdk.supper.inter.callback.ICallBack;

public class IHuaweiLoginAdapter implements IHuaweiLogin {

    @Override
    public void onLogin(Activity activity, Object params, ICallBack back) {
        back.onException("华为登录模块未集成");
    }
}

/*
 * Provides a default login that never signs in: onLogin ignores its arguments and at once reports
 * a not-integrated message through onException.
 */
package com.soldador.sdk.supper.inter.login;

import android.app.Activity;

import com.soldador.sdk.supper.inter.callback.ICallBack;

public class IFacebookLoginAdapter implements IFacebookLogin {

    @Override
    public void onLogin(Activity activity, Object params, ICallBack back) {
        back.onException("Facebook模块未集成");
    }
}

/*
 * Extends ILogin with an init step and a login overload that report through one-key callback
 * types, plus dismiss, so implementers must provide both onLogin overloads.
 */
package com.soldador.sdk.supper.inter.login;

import android.app.Activity;
import android.content.Context;

import com.soldador.sdk.supper.inter.callback.OneKeyInitCallBack;
import com.soldador.sdk.supper.inter.callback.OneKeyLoginCallBack;

public interface IOneKeyLogin extends ILogin {
    void init(Context context, OneKeyInitCallBack callBack);

    void onLogin(Activity a, Object params, OneKeyLoginCallBack callBack);

    void dismiss();
}

/*
 * Reports the one-key feature as not integrated: init and the OneKeyLoginCallBack overload of
 * onLogin fail straight away through their callbacks, while dismiss has an empty body.
 */
package com.soldador.sdk.supper.inter.login;

import android.app.Activity;
import android.content.Context;

import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.callback.OneKeyInitCallBack;
import com.soldador.sdk.supper.inter.callback.OneKeyLoginCallBack;

public class IOneKeyLoginAdapter implements IOneKeyLogin{

    @Override
    public void init(Context context, OneKeyInitCallBack callBack) {
        callBack.onFailure("One-key login function is not integrated!");
    }

    @Override
    public void onLogin(Activity a, Object params, OneKeyLoginCallBack callBack) {
        // Passes -1 as the failure code with the message, whereas init's failure callback takes
        // the message alone.
        callBack.onFailure(-1, "One-key login function is not integrated!");
    }

    @Override
    public void dismiss() {

    }

    @Override
    public void onLogin(Activity a, Object params, ICallBack back) {

    }
}

/*
 * Implements ICommon with empty bodies: every init step and appLogin return without calling their
 * CallBack, and the setters drop their argument, so getContext and getApplication return null even
 * after a set call.
 */
package com.soldador.sdk.supper.inter.common;

import android.app.Application;
import android.content.Context;

import com.soldador.sdk.supper.inter.callback.CallBack;

public class ICommonAdapter implements ICommon {

    @Override
    public void initSettings(CallBack base) {

    }

    @Override
    public void appLogin(CallBack base) {

    }

    @Override
    public void initLocalConfig(CallBack base) {

    }

    @Override
    public void init(CallBack base) {

    }

    @Override
    public void initCdnBaseUrl(CallBack base) {

    }

    @Override
    public void setContext(Context context) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void setApplication(Application application) {

    }

    @Override
    public Application getApplication() {
        return null;
    }
}

/*
 * Declares initialization steps that each take a CallBack, such as settings, local config, CDN
 * base URL and app login, plus holders for an Android Context and Application.
 */
package com.soldador.sdk.supper.inter.common;

import android.app.Application;
import android.content.Context;

import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.supper.inter.supper.ISupper;

public interface ICommon extends ISupper {

    void initSettings(CallBack base);

    void appLogin(CallBack base);

    void initLocalConfig(CallBack base);

    void init(CallBack base);

    void initCdnBaseUrl(CallBack base);

    void setContext(Context context);

    Context getContext();

    void setApplication(Application application);

    Application getApplication();
}

/*
 * Application subclass whose attachBaseContext and onConfigurationChanged overrides only forward
 * to the Android superclass, so it behaves like a plain Application.
 */
package com.soldador.sdk.framework.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class CJApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}

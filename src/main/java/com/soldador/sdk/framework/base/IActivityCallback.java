/*
 * Contract for lifecycle listeners that CJActivityLifeManager calls in registration order. Some
 * hooks, such as onBackPressed, onDestroy and onRestart, receive no Activity, so an implementation
 * that needs one there must keep the instance from an earlier hook.
 */
package com.soldador.sdk.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public interface IActivityCallback {

    void onBackPressed();

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onNewIntent(Intent newIntent);

    void onStop(Activity activity);

    void onDestroy();

    void onRestart();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    void attachBaseContext(Context newBase);

    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}

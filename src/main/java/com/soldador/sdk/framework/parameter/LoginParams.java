/*
 * Carries the Activity, login callback and automatic-login flag for a login request in one shared
 * instance. The cached builder writes into that instance and build returns it, so each new login
 * reuses values set by earlier ones unless they are set again.
 */
package com.soldador.sdk.framework.parameter;

import android.app.Activity;

import com.soldador.sdk.framework.callback.LogInCallBack;

import java.lang.ref.WeakReference;

public class LoginParams implements Params {
    /**
     * Starts as true. Because the instance is shared, a call with false stays in effect for later
     * logins until it is set back to true.
     */
    private boolean automaticLogin = true;
    private static LoginParams loginParams;
    //Activity change must mainThread , because not use
    private Activity activity;
    //Activity not MainLThread
    private WeakReference<Activity> mActivity;
    public LogInCallBack<String, String, String> callBack;


    private LoginParams() {

    }

    private static LoginParams getInstance() {
        if (loginParams == null) {
            synchronized (LoginParams.class) {
                loginParams = new LoginParams();
            }
        }
        return loginParams;
    }


    /**
     * Reads through the weak reference set by Builder.activity and returns null after that
     * Activity is collected. activity() must have been called first.
     */
    public Activity getActivity() {
        return mActivity.get();
    }



    /**
     * Returns the raw LogInCallBack type, so callers lose the three String type arguments that the
     * field declares.
     */
    public LogInCallBack getCallback() {
        return callBack;
    }


    public boolean isAutomaticLogin() {
        return automaticLogin;
    }

    public static class Builder {
        private static Builder builder = null;
        private static LoginParams loginParams;

        private Builder() {
            loginParams = LoginParams.getInstance();
        }

        public static Builder bulider() {
            if (builder == null) {
                synchronized (Builder.class) {
                    builder = new Builder();
                }
            }
            return builder;
        }

        public Builder callBack(LogInCallBack<String, String, String> callback) {
            loginParams.callBack = callback;
            return this;
        }

        public Builder activity(Activity activity) {
            loginParams.mActivity = new WeakReference<>(activity);
            return this;
        }

        public Builder setAutomaticLogin(boolean isAutomaticLogin) {
            loginParams.automaticLogin = isAutomaticLogin;
            return this;
        }

        public LoginParams build() {
            return loginParams;
        }
    }
}

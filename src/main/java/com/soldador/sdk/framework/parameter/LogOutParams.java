/*
 * Carries the Activity, callback and logout type for a logout request in one shared instance.
 * Builder.bulider returns a cached builder whose setters write straight into that instance, and
 * build returns it. Values set for one logout therefore remain for the next unless they are set
 * again.
 */
package com.soldador.sdk.framework.parameter;

import android.app.Activity;

import com.soldador.sdk.framework.callback.LogOutCallBack;

import java.lang.ref.WeakReference;

public class LogOutParams implements Params {

    private static LogOutParams logOutParams;
    //Activity not MainLThread
    private WeakReference<Activity> mActivity;
    private LogOutCallBack<String> callBack;
    /**
     * Stays null until setLogOutType is called; no default is chosen here.
     */
    private LogOutType logOutType;

    private LogOutParams() {

    }

    private static LogOutParams getInstance() {
        if (logOutParams == null) {
            synchronized (LogOutParams.class) {
                logOutParams = new LogOutParams();
            }
        }
        return logOutParams;
    }

    public LogOutType getLogOutType() {
        return logOutType;
    }


    public LogOutCallBack<String> getCallback() {
        return callBack;
    }


    /**
     * Reads through the weak reference set by Builder.activity, so it returns null once that
     * Activity has been collected. activity() has to have been called before this.
     */
    public Activity getActivity() {
        return mActivity.get();
    }

    public static class Builder {
        private static Builder builder = null;
        private static LogOutParams logOutParams;

        private Builder() {
            logOutParams = LogOutParams.getInstance();
        }

        public static Builder bulider() {
            if (builder == null) {
                synchronized (Builder.class) {
                    builder = new Builder();
                }
            }
            return builder;
        }

        public Builder activity(Activity activity) {
            // Only a weak reference is kept, so this object does not hold a finished Activity in
            // memory.
            logOutParams.mActivity = new WeakReference<>(activity);
            return this;
        }

        public Builder callBack(LogOutCallBack<String> callback) {
            logOutParams.callBack = callback;
            return this;
        }


        public Builder setLogOutType(LogOutType logOutType) {
            logOutParams.logOutType = logOutType;
            return this;
        }

        public LogOutParams build() {
            return logOutParams;
        }
    }


    public enum LogOutType{
        /**
         * 登出类型：
         * token 失效
         * 主动登出
         */

        ACCESS_TOKEN_INVALID,
        MANUAL,


    }
}

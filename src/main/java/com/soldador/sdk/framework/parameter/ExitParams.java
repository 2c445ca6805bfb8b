/*
 * Holds the activity and the result callback for the exit flow. The Builder writes into one object
 * and build hands back that same object each time, so a caller still holding an earlier ExitParams
 * sees every later change.
 */
package com.soldador.sdk.framework.parameter;

import android.app.Activity;

import com.soldador.sdk.framework.callback.ExitCallBack;

import java.lang.ref.WeakReference;

/**
 * One shared instance per process, filled in by the Builder; a field skipped in a later build
 * keeps its earlier value.
 */
public class ExitParams implements Params {

    private static ExitParams exitParams;
    /**
     * Weak, so keeping the params does not keep a finished activity alive; getmActivity returns
     * null once the activity has been collected.
     */
    private WeakReference<Activity> mActivity;
    private ExitCallBack<String> callBack;

    private ExitParams() {

    }

    private static ExitParams getInstance() {
        if (exitParams == null) {
            synchronized (ExitParams.class) {
                exitParams = new ExitParams();
            }
        }
        return exitParams;
    }

    public Activity getmActivity() {
        return mActivity == null ? null : mActivity.get();
    }

    public ExitCallBack<String> getCallBack() {
        return callBack;
    }

    public static class Builder {
        private static Builder builder = null;
        /**
         * Set by the private constructor to the shared params object; every Builder setter writes
         * through this field.
         */
        private static ExitParams exitParams;

        private Builder() {
            exitParams = ExitParams.getInstance();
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
            // Null clears the reference instead of wrapping null, so getmActivity returns null
            // from its null check.
            exitParams.mActivity = activity == null ? null : new WeakReference<Activity>(activity);
            return this;
        }

        public Builder callBack(ExitCallBack<String> callBack) {
            exitParams.callBack = callBack;
            return this;
        }

        public ExitParams build() {
            return exitParams;
        }
    }
}

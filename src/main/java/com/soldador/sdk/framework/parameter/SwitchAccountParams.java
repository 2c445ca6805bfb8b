/*
 * Carries the activity, the result callback and the switch type (started by the game, or followed
 * from a switch inside the SDK) in one object. Every Builder call writes into that object, and
 * build returns it.
 */
package com.soldador.sdk.framework.parameter;

import android.app.Activity;

import com.soldador.sdk.framework.callback.SwitchAccountCallBack;

import java.lang.ref.WeakReference;

/**
 * One shared instance per process, filled in by the Builder; a field skipped in a later build
 * keeps its earlier value.
 */
public class SwitchAccountParams implements Params {

    private static SwitchAccountParams switchAccountParams;
    //Activity not MainLThread
    private WeakReference<Activity> mActivity;
    private SwitchAccountCallBack<String> callBack;
    /**
     * Null until setSwitchAccountType is first called. After that it keeps the last value, so a
     * build made after an AUTO switch that does not set the type again still reads AUTO.
     */
    private SwitchAccountType switchAccountType;

    private SwitchAccountParams() {

    }

    private static SwitchAccountParams getInstance() {
        if (switchAccountParams == null) {
            synchronized (SwitchAccountParams.class) {
                switchAccountParams = new SwitchAccountParams();
            }
        }
        return switchAccountParams;
    }

    public Activity getActivity() {
        return mActivity == null ? null : mActivity.get();
    }

    public SwitchAccountCallBack<String> getCallBack() {
        return callBack;
    }

    public SwitchAccountType getSwitchAccountType() {
        return switchAccountType;
    }

    public static class Builder {
        private static Builder builder = null;
        /**
         * Points at the shared params once the private constructor has run; each setter writes
         * straight into that object.
         */
        private static SwitchAccountParams switchAccountParams;

        private Builder() {
            switchAccountParams = SwitchAccountParams.getInstance();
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
            // A null activity is still wrapped. getActivity then yields null from the reference,
            // as it also does once the activity has been collected.
            switchAccountParams.mActivity = new WeakReference<>(activity);
            return this;
        }

        public Builder callBack(SwitchAccountCallBack<String> callBack) {
            switchAccountParams.callBack = callBack;
            return this;
        }

        public Builder setSwitchAccountType(SwitchAccountType switchAccountType) {
            switchAccountParams.switchAccountType = switchAccountType;
            return this;
        }

        public SwitchAccountParams build() {
            return switchAccountParams;
        }
    }

    public enum SwitchAccountType {
        /**
         * 切换账号类型：
         * 游戏主动切换
         * 监听SDK内切换（个人中心）
         */
        MANUAL,
        AUTO,
    }
}

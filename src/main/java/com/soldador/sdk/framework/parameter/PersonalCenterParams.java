/*
 * Holds the activity and the callback for opening the personal center in one object. The Builder
 * writes into that object and build returns it. Later builds therefore change what earlier
 * references see, and a value set once stays until it is replaced.
 */
package com.soldador.sdk.framework.parameter;

import android.app.Activity;

import com.soldador.sdk.framework.callback.PersonalCenterCallBack;
import com.soldador.sdk.framework.callback.UserSourceChangeCallback;

import java.lang.ref.WeakReference;

/**
 * One shared instance per process, filled in by the Builder; a field skipped in a later build
 * keeps its earlier value.
 */
public class PersonalCenterParams implements Params {

    private static PersonalCenterParams personalCenterParams;
    //Activity not MainLThread
    private WeakReference<Activity> mActivity;
    /**
     * Replaced by each callBack call; passing null clears it, and the getter then returns null.
     */
    private PersonalCenterCallBack<String, String> callBack;
    private UserSourceChangeCallback userSourceChangeCallback;

    private PersonalCenterParams() {

    }

    private static PersonalCenterParams getInstance() {
        if (personalCenterParams == null) {
            synchronized (PersonalCenterParams.class) {
                personalCenterParams = new PersonalCenterParams();
            }
        }
        return personalCenterParams;
    }

    public Activity getActivity() {
        return mActivity == null ? null : mActivity.get();
    }

    public PersonalCenterCallBack<String, String> getCallBack() {
        return callBack;
    }

    /**
     * Nothing sets it here, so this is null; CJSDKImplAdapter hands it to the interflow module.
     */
    public UserSourceChangeCallback getUserSourceChangeCallback() {
        return userSourceChangeCallback;
    }

    public static class Builder {
        private static Builder builder = null;
        /**
         * Points at the shared params once the private constructor has run; activity and callBack
         * write straight into that object rather than into a copy.
         */
        private static PersonalCenterParams personalCenterParams;

        private Builder() {
            personalCenterParams = PersonalCenterParams.getInstance();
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
            // A null activity is still wrapped, so getActivity returns null from the empty
            // reference rather than from its null check. Because the reference is weak, an
            // activity that has been collected also reads as null.
            personalCenterParams.mActivity = new WeakReference<>(activity);
            return this;
        }

        public Builder callBack(PersonalCenterCallBack<String, String> callBack) {
            personalCenterParams.callBack = callBack;
            return this;
        }

        public PersonalCenterParams build() {
            return personalCenterParams;
        }
    }
}

package com.soldador.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.soldador.sdk.framework.callback.InitCallBack;
import com.soldador.sdk.overseas.utils.GoogleIdImpl;

/**
 * The Google advertising id lookup of GoogleIdImpl as the shared utils instance, with the
 * callback form run off the main thread.
 */
public class GoogleIdUtils extends GoogleIdImpl {

    private static final GoogleIdUtils googleIdUtils = new GoogleIdUtils();

    public static GoogleIdUtils getInstance() {
        return googleIdUtils;
    }

    /**
     * Looks the id up on a worker thread (the lookup blocks) and answers there: onSuccess with
     * the id, onFailure when Play services give none.
     */
    @Override
    public void getGoogleID(final Context context, final InitCallBack<String, String> callBack) {
        ThreadPoolUtils.getInstance().runSubThread(new Runnable() {
            @Override
            public void run() {
                String googleId = getGoogleID(context);
                if (TextUtils.isEmpty(googleId)) {
                    callBack.onFailure("google advertising id unavailable");
                } else {
                    callBack.onSuccess(googleId);
                }
            }
        });
    }
}

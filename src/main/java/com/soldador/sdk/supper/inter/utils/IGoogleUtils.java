/*
 * Gets a Google ID for a context, returned directly or delivered through an InitCallBack.
 */
package com.soldador.sdk.supper.inter.utils;

import android.content.Context;

import com.soldador.sdk.framework.callback.InitCallBack;

public interface IGoogleUtils {
    public String getGoogleID(Context mContext);
    public void getGoogleID(Context mContext, InitCallBack<String, String> mCallback);
}

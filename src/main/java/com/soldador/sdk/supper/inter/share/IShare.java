/*
 * Contract for sharing data from an Activity and for querying share status, with both results
 * passed to an ICallBack.
 */
package com.soldador.sdk.supper.inter.share;

import android.app.Activity;

import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.supper.ISupper;

public interface IShare extends ISupper{
    void share(Activity activity, Object data, ICallBack callback);

    void shareStatus(Object data, ICallBack callback);
}

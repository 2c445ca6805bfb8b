/*
 * No-op IShare: both methods return without calling back, so a subclass can override just the
 * methods it needs.
 */
package com.soldador.sdk.supper.inter.share;

import android.app.Activity;

import com.soldador.sdk.supper.inter.callback.ICallBack;

public class IShareAdapter implements IShare {

    @Override
    public void share(Activity activity, Object data, ICallBack callback) {
    }

    @Override
    public void shareStatus(Object data, ICallBack callback) {
    }
}

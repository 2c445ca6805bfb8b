/*
 * Hooks for extra features tied to an Activity; ExpansionCallBackAdapter supplies empty defaults,
 * with isFromGameCenter returning false, for implementers overriding a subset.
 */
package com.soldador.sdk.framework.callback;

import android.app.Activity;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface ExpansionCallBack extends ISupper {

    void hideFloat(Activity activity);

    void showFloat(Activity activity);

    void openCommunity(Activity activity);

    boolean isFromGameCenter(Activity activity);

    void performFeature(Activity activity);

    void verified(Activity activity);
}

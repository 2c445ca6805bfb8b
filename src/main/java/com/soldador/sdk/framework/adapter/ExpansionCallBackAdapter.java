/*
 * No-op base implementation of ExpansionCallBack, letting subclasses override only the hooks they
 * need.
 */
package com.soldador.sdk.framework.adapter;

import android.app.Activity;

import com.soldador.sdk.framework.callback.ExpansionCallBack;

public class ExpansionCallBackAdapter implements ExpansionCallBack {

    @Override
    public void hideFloat(Activity activity) {
    }

    @Override
    public void showFloat(Activity activity) {

    }

    @Override
    public void openCommunity(Activity activity) {

    }

    @Override
    public void performFeature(Activity activity) {

    }

    /**
     * Reports false unless a subclass overrides it; every void hook in this class does nothing.
     */
    @Override
    public boolean isFromGameCenter(Activity activity) {
        return false;
    }

    @Override
    public void verified(Activity activity) {

    }
}

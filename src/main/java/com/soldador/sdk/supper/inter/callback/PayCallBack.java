/*
 * Overrides onUnknown and onCancel only to delegate to CallBack, so behaviour matches the
 * superclass.
 */
package com.soldador.sdk.supper.inter.callback;

public class PayCallBack extends CallBack {

    @Override
    public void onUnknown(Object message) {
        super.onUnknown(message);
    }

    @Override
    public void onCancel(Object message) {
        super.onCancel(message);
    }

}

/*
 * Payment callback with String payloads; onCallbackError and onCancel carry no details, unlike
 * onSuccess and onError.
 */
package com.soldador.sdk.framework.callback;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface PayCallBack extends ISupper {

    void startPay(String data);

    void onSuccess(String message);

    void onCallbackError();

    void onCancel();

    void onError(String message);
}

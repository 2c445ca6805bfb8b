/*
 * Generic callback with one method per outcome (success, failure, cancel, start, unknown,
 * exception), each typed by its own parameter so implementers pick a payload type per outcome.
 */
package com.soldador.sdk.supper.inter.callback;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface ICallBack<SUCCESS, FAILURE, CANCEL, START, UNKNOWN, EXCEPTION> extends ISupper {

    void onSuccess(SUCCESS value);

    void onFailure(FAILURE value);

    void onCancel(CANCEL value);

    void onStart(START value);

    void onUnknown(UNKNOWN value);

    void onException(EXCEPTION value);

}

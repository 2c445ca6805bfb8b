/*
 * Login outcome callback with separate generic types for success data, error and cancellation.
 */
package com.soldador.sdk.framework.callback;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface LogInCallBack<T, E, C> extends ISupper {

    void onSuccess(T data);

    void onFailure(E error);

    void onCancel(C cancel);
}

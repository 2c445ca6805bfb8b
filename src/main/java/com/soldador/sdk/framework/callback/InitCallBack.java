/*
 * Reports an initialisation outcome through onSuccess or onFailure, with caller-chosen data and
 * error types.
 */
package com.soldador.sdk.framework.callback;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface InitCallBack<T, E> extends ISupper {

    void onSuccess(T data);

    void onFailure(E error);
}

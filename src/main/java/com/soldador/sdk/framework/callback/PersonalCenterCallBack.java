/*
 * Success-or-failure callback with generic data type T and error type E.
 */
package com.soldador.sdk.framework.callback;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface PersonalCenterCallBack<T, E> extends ISupper {

    void onSuccess(T data);

    void onFailure(E error);
}

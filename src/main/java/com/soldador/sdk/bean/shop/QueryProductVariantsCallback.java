/*
 * Callback that reports either a result of type T or a Throwable.
 */
package com.soldador.sdk.bean.shop;

public interface QueryProductVariantsCallback<T> {
    void onSuccess(T data);

    void onFailure(Throwable error);
}

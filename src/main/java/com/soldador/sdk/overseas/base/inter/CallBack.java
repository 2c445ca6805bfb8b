/*
 * Generic single-method callback that delivers one result value of type T.
 */
package com.soldador.sdk.overseas.base.inter;

public interface CallBack<T> {
    void Result(T t);
}

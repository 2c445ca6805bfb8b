/*
 * Single-method consumer that KVPair.Builder uses to hand its collected pairs back.
 */
package com.soldador.sdk.mta.event.internal;

public interface ICallback<T> {
    void accept(T t);
}

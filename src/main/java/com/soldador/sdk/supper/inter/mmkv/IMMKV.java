/*
 * Declares a string key-value store: read by key, write a pair, remove one key, or remove several
 * keys at once.
 */
package com.soldador.sdk.supper.inter.mmkv;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface IMMKV extends ISupper {
    String get(String key);

    void put(String key, String vaule);

    void removeKey(String key);

    void removeValuesForKeys(String[] keys);
}

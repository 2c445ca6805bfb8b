/*
 * Provides a no-op store: get always returns null whatever was put before, and the write and
 * remove methods keep nothing.
 */
package com.soldador.sdk.supper.inter.mmkv;

public class IMMKVAdapter implements IMMKV {

    @Override
    public String get(String key) {
        return null;
    }

    @Override
    public void put(String key, String vaule) {

    }

    @Override
    public void removeKey(String key) {

    }

    @Override
    public void removeValuesForKeys(String[] keys) {

    }
}

/*
 * Stub config: getValues yields null and getInt yields -1 for every key.
 */
package com.soldador.sdk.supper.inter.config;

public class ILocalConfigAdapter implements ILocalConfig {

    @Override
    public String getValues(String key) {
        return null;
    }

    @Override
    public int getInt(String key) {
        return -1;
    }
}

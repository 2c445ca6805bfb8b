/*
 * Stub settings: getValues returns null and checkEnable returns false whatever the key.
 */
package com.soldador.sdk.supper.inter.config;

public class ISettingsConfigAdapter implements ISettingsConfig {

    @Override
    public String getValues(String name) {
        return null;
    }

    @Override
    public boolean checkEnable(String name) {
        return false;
    }
}

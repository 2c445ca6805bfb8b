/*
 * Plugin that supplies ISettingsConfig by creating a new SettingsConfigImpl on each get(); it
 * doesn't override name().
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.config.SettingsConfigImpl;
import com.soldador.sdk.supper.inter.config.ISettingsConfig;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class SettingsConfigPlugin extends Plugin {
    @Override
    public ISettingsConfig get() {
        return new SettingsConfigImpl();
    }



}

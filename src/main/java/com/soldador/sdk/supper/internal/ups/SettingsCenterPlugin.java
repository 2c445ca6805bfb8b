/*
 * Plugin for the settings center; each get() call creates a fresh SettingsImpl, so callers never
 * share an instance through it.
 */
package com.soldador.sdk.supper.internal.ups;

import com.soldador.sdk.center.settings.SettingsImpl;
import com.soldador.sdk.supper.inter.plugin.Plugin;
import com.soldador.sdk.supper.inter.ups.server.settings.ISettintgsCenter;

public class SettingsCenterPlugin extends Plugin {

    @Override
    public ISettintgsCenter get() {
        return new SettingsImpl();
    }

}

/*
 * Reads string and integer values by key from the app's metadata through Plugins' APK utilities,
 * adding no caching of its own.
 */
package com.soldador.sdk.config;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.config.ILocalConfigAdapter;

public class LocalConfigImpl extends ILocalConfigAdapter {
    @Override
    public String getValues(String keys) {
        return Plugins.getUtils().getApkUtils().getMetaString(keys);
    }

    @Override
    public int getInt(String key) {
        int value = Plugins.getUtils().getApkUtils().getMetaInt(key);
        return value;
    }
}

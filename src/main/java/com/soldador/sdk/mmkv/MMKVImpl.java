/*
 * Wraps the default MMKV instance as the IMMKV string store, opened in the constructor with
 * logging off. Each method does nothing when kv is null.
 */
package com.soldador.sdk.mmkv;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.mmkv.IMMKV;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

public class MMKVImpl implements IMMKV {
    private MMKV kv;

    public MMKVImpl() {
        // Needs the Application already set in Plugins data, because the store goes in an mmkv
        // folder under its files directory.
        String rootDir = Plugins.getData().getApplication().getFilesDir().getAbsolutePath() + "/mmkv";
        MMKV.initialize(rootDir);
        MMKV.setLogLevel(MMKVLogLevel.LevelNone);
        kv = MMKV.defaultMMKV();
    }

    @Override
    public void put(String key, String value) {
        if (kv != null) {
            kv.putString(key, value);
        }
    }

    @Override
    public String get(String key) {
        if (kv != null) {
            // A missing key reads as an empty string; null comes back only when kv is null.
            return kv.getString(key, "");
        }
        return null;
    }

    @Override
    public void removeKey(String key) {
        if (kv != null) {
            kv.remove(key);
        }
    }

    @Override
    public void removeValuesForKeys(String[] key) {
        if (kv != null) {
            kv.removeValuesForKeys(key);
        }
    }
}

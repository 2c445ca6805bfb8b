/*
 * Persists one settings string under a single key in its own private SharedPreferences file, which
 * is opened lazily by whichever of putCache or getCache runs first.
 */
package com.soldador.sdk.mta.utils;

import android.content.SharedPreferences;

import com.soldador.sdk.supper.client.Plugins;

public class SettingsDataCacheUtils {


    private static final String CACHE_KEY = "cache_key";
    private static final String CACHE_FILE_NAME = "com.chujuian.mta.settings.cache";

    private static SharedPreferences sharedPreferences;


    public static void putCache(String content) {
        if(sharedPreferences == null) sharedPreferences = Plugins.getData().getApplication().getSharedPreferences(CACHE_FILE_NAME, 0);
        sharedPreferences.edit().putString(CACHE_KEY, content).apply();
    }

    public static String getCache() {

        if(sharedPreferences == null) sharedPreferences = Plugins.getData().getApplication().getSharedPreferences(CACHE_FILE_NAME, 0);

        // Returns "" when nothing has been stored yet.
        return sharedPreferences.getString(CACHE_KEY, "");
    }
}

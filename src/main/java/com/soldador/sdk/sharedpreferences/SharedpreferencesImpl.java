/*
 * Opens a private SharedPreferences file by name through the application held by
 * Plugins.getData(). It returns null when the name is null or no application is available yet.
 */
package com.soldador.sdk.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.sharedpreferences.ISharedpreferences;

public class SharedpreferencesImpl implements ISharedpreferences {
    /**
     * 获取一个sharepreferences对象
     */
    @Override
    public SharedPreferences create(String fileName) {
        if(fileName == null) return null;
        if(Plugins.getData().getApplication()== null) return null;

        return Plugins.getData().getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}

/*
 * Placeholder ISharedpreferences whose create returns null for every name, so callers receive no
 * store.
 */
package com.soldador.sdk.supper.inter.sharedpreferences;

import android.content.SharedPreferences;

public class ISharedpreferencesAdapter implements ISharedpreferences{

    @Override
    public SharedPreferences create(String APP_INFO_) {
        return null;
    }
}

/*
 * Plugin for the shared-preferences service. Each call to get() builds a new
 * SharedpreferencesImpl, and name() returns the simple class name, "SharedpreferencesPlugin".
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.sharedpreferences.SharedpreferencesImpl;
import com.soldador.sdk.supper.inter.plugin.Plugin;
import com.soldador.sdk.supper.inter.sharedpreferences.ISharedpreferences;

public class SharedpreferencesPlugin extends Plugin {
    @Override
    public ISharedpreferences get() {
        return new SharedpreferencesImpl();
    }

    @Override
    public String name() {
        return this.getClass().getSimpleName();
    }
}

/*
 * Plugin that supplies ILocalConfig by building a new LocalConfigImpl on each get(); it doesn't
 * override name().
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.config.LocalConfigImpl;
import com.soldador.sdk.supper.inter.config.ILocalConfig;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class LocalConfigPlugin extends Plugin {
    @Override
    public ILocalConfig get() {
        return new LocalConfigImpl();
    }



}

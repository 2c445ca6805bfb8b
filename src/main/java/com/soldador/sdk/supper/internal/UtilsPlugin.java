/*
 * Plugin for the utilities service. get() returns a new UtilsImpl on each call, and name() returns
 * the simple class name, "UtilsPlugin".
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.supper.inter.plugin.Plugin;
import com.soldador.sdk.supper.inter.utils.IUtils;
import com.soldador.sdk.utils.UtilsImpl;

public class UtilsPlugin extends Plugin {
    @Override
    public IUtils get() {
        return new UtilsImpl();
    }

    @Override
    public String name() {
        return this.getClass().getSimpleName();
    }
}

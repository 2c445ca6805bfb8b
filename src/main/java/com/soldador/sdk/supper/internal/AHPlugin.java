/*
 * Plugin that supplies Iah: get() builds a new AhImpl on every call, and name() returns the simple
 * class name "AHPlugin".
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.ah.AhImpl;
import com.soldador.sdk.supper.inter.ah.Iah;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class AHPlugin extends Plugin {



    @Override
    public Iah get() {
        return  new AhImpl();
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }
}

/*
 * Plugin that supplies IData by building a fresh DataImpl on each get() call, with name()
 * returning the simple class name "DataPlugin".
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.data.DataImpl;
import com.soldador.sdk.supper.inter.data.IData;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class DataPlugin extends Plugin {

    @Override
    public IData get() {
        return new DataImpl();
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }

}

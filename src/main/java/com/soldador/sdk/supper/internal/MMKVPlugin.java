/*
 * Plugin that supplies IMMKV by creating a new MMKVImpl on each get() call; name() returns
 * "MMKVPlugin".
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.mmkv.MMKVImpl;
import com.soldador.sdk.supper.inter.mmkv.IMMKV;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class MMKVPlugin extends Plugin {

    @Override
    public IMMKV get() {
        return new MMKVImpl();
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }

}

/*
 * Plugin whose get() returns the shared object from MtaDataPoolImpl.getInstance(), typed as the
 * concrete class rather than an interface.
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.supper.inter.mta.pool.MtaDataPoolImpl;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class MTADataPoolPlugin extends Plugin {

    @Override
    public String name() {
        return getClass().getSimpleName();
    }

    @Override
    public MtaDataPoolImpl get() {
        return MtaDataPoolImpl.getInstance();
    }
}

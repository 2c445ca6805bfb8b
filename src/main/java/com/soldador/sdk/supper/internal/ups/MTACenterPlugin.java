/*
 * Plugin for the MTA center; get() builds a new MTAImpl on every call and caches nothing.
 */
package com.soldador.sdk.supper.internal.ups;

import com.soldador.sdk.center.mta.MTAImpl;
import com.soldador.sdk.supper.inter.plugin.Plugin;
import com.soldador.sdk.supper.inter.ups.server.mta.IMtaCenter;

public class MTACenterPlugin extends Plugin {

    @Override
    public IMtaCenter get() {
        return new MTAImpl();
    }
}

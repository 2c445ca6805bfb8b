/*
 * Reflectively loads the ISoldaDorSDK implementation from a fixed class name and caches it on
 * success. A failed lookup or construction is logged via Plugins.getLog() and leaves the field
 * null, so get() returns null and tries again on the next call.
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.chujiansdk.ISoldaDorSDK;
import com.soldador.sdk.supper.inter.plugin.Plugin;
import com.soldador.sdk.utils.ExceptionUtils;

public class SoldaDorSDKPlugin extends Plugin {

    /**
     * Package-visible Class from the last lookup, null before the first get().
     */
    Class<?> CLASS;
    private static final String SOLDADOR_IMPL_CLASS_PATH = "com.soldador.sdk.chujiansdk.impl.SoldaDorSDKImpl";
    private ISoldaDorSDK iSoldaDorSDK;

    @Override
    public ISoldaDorSDK get() {
        if(iSoldaDorSDK==null) {
            try {
                CLASS = Class.forName(SOLDADOR_IMPL_CLASS_PATH);
                try {
                    Object o = CLASS.newInstance();
                    // If the object isn't an ISoldaDorSDK, nothing is logged and null is returned.
                    if (o instanceof ISoldaDorSDK)
                        iSoldaDorSDK = (ISoldaDorSDK) o;
                } catch (IllegalAccessException e) {
                    Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                } catch (InstantiationException e) {
                    Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                }
            } catch (ClassNotFoundException e) {
                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            }
        }
        return iSoldaDorSDK;
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }
}

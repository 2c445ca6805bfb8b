/*
 * get() instantiates the ISoldaDorP class by name on first use and stores it, so later calls reuse
 * one object. If the class is missing or cannot be instantiated the stack trace goes to the plugin
 * log and null is returned. A loaded object of another type also yields null, without logging.
 */
package com.soldador.sdk.supper.internal.ups.soldador;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.plugin.Plugin;
import com.soldador.sdk.supper.inter.ups.server.pay.ISoldaDorP;
import com.soldador.sdk.utils.ExceptionUtils;

/**
 * Loads the ISoldaDorP implementation reflectively, so the module can be left out of a build.
 */
public class SoldaDorPCenterPlugin extends Plugin {

    private static final String SOLDADOR_P_IMPL_CLASS_PATH = "com.soldador.sdk.chujianp.impl.SoldaDorPImpl";

    private ISoldaDorP iSoldaDorP;

    Class<?> implClass;
    @Override
    public ISoldaDorP get() {
        // Only a successful, correctly typed instance fills the field; a null result keeps the
        // next call retrying.
        if(iSoldaDorP == null) {
            try {
                implClass = Class.forName(SOLDADOR_P_IMPL_CLASS_PATH);
                try {
                    Object object = implClass.newInstance();
                    // Mismatched type leaves the field null with no log entry.
                    if(object instanceof ISoldaDorP) {
                        iSoldaDorP = (ISoldaDorP) object;
                    }
                } catch (IllegalAccessException e) {
                    Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                } catch (InstantiationException e) {
                    Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                }
            } catch (ClassNotFoundException e) {
                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            }
        }
        return iSoldaDorP;
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }
}

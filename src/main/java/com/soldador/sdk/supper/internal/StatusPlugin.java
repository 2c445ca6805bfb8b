/*
 * Plugin that loads the status implementation by its class name the first time get() is called and
 * caches it, so later calls return that same object. Load and instantiation failures are logged
 * through Plugins.getLog() and leave the cache empty, so get() returns null and the next call
 * tries the lookup again.
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.plugin.Plugin;
import com.soldador.sdk.supper.inter.status.IStatus;
import com.soldador.sdk.utils.ExceptionUtils;

public class StatusPlugin extends Plugin {
    private IStatus iStatus;
    private static final String STATUS_IMPL_CLASS_PATH = "com.soldador.sdk.status.impl.StatusImpl";
    /**
     * Holds the Class object from the most recent successful Class.forName call. It is assigned
     * before instantiation is attempted.
     */
    Class<?> CLASS;

    @Override
    public IStatus get() {
        if (iStatus == null) {
            try {
                CLASS = Class.forName(STATUS_IMPL_CLASS_PATH);
                try {
                    // Class.newInstance needs an accessible no-argument constructor. Without one
                    // it throws IllegalAccessException or InstantiationException, and both are
                    // logged below.
                    Object StatusImpl = CLASS.newInstance();
                    if (StatusImpl != null && StatusImpl instanceof IStatus) {
                        iStatus = (IStatus) StatusImpl;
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
        return iStatus;
    }

    @Override
    public String name() {
        return this.getClass().getSimpleName();
    }
}

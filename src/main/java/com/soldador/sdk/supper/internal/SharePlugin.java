/*
 * Loads the IShare implementation by reflection from a fixed class name and keeps it once loaded.
 * Until loading succeeds, get() returns null and retries on each later call; class-lookup and
 * construction failures are logged through Plugins.getLog().
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.plugin.Plugin;
import com.soldador.sdk.supper.inter.share.IShare;
import com.soldador.sdk.utils.ExceptionUtils;

public class SharePlugin extends Plugin {


    /**
     * The Class found by the latest lookup, which stays null until get() is first called.
     */
    Class<?> CLASS;
    private static final String SHARE_IMPL_CLASS_PATH = "com.soldador.sdk.share.impl.ShareImpl";
    private IShare iShare;

    @Override
    public IShare get() {
        if(iShare ==null) {
            try {
                CLASS = Class.forName(SHARE_IMPL_CLASS_PATH);
                try {
                    Object o = CLASS.newInstance();
                    // An object of another type is dropped silently, leaving iShare null.
                    if (o instanceof IShare)
                        iShare = (IShare) o;
                } catch (IllegalAccessException e) {
                    Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                } catch (InstantiationException e) {
                    Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                }
            } catch (ClassNotFoundException e) {
                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            }
        }
        return iShare;
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }
}

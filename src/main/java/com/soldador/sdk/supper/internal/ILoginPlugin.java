/*
 * Loads the ILogin implementation by reflection from a fixed class name and caches it after the
 * first success. While loading fails, get() returns null and the next call tries again; lookup and
 * construction failures are logged through Plugins.getLog().
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.login.ILogin;
import com.soldador.sdk.supper.inter.plugin.Plugin;
import com.soldador.sdk.utils.ExceptionUtils;

public class ILoginPlugin extends Plugin {

    /**
     * Holds the Class from the most recent load attempt and stays null until get() has run.
     */
    Class<?> CLASS;
    private static final String ILOGIN_IMPL_CLASS_PATH = "com.soldador.sdk.login.impl.LoginImpl";
    private ILogin iLogin;

    @Override
    public ILogin get() {
        // Once an ILogin is stored, later calls skip the lookup entirely.
        if(iLogin ==null) {
            try {
                CLASS = Class.forName(ILOGIN_IMPL_CLASS_PATH);
                try {
                    Object o = CLASS.newInstance();
                    // A loaded object that isn't an ILogin leaves the field null without any log,
                    // so get() returns null.
                    if (o instanceof ILogin)
                        iLogin = (ILogin) o;
                } catch (IllegalAccessException e) {
                    Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                } catch (InstantiationException e) {
                    Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                }
            } catch (ClassNotFoundException e) {
                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            }
        }
        return iLogin;
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }
}

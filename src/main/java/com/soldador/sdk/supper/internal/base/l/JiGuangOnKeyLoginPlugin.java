/*
 * Plugin for a one-key login service. On the first get() it loads the implementation class named
 * in the constant by reflection and caches the instance as an IOneKeyLogin. If loading,
 * construction or the type check fails, an IOneKeyLoginAdapter is cached instead, and later calls
 * return that object.
 */
package com.soldador.sdk.supper.internal.base.l;

import com.soldador.sdk.supper.inter.login.ILogin;
import com.soldador.sdk.supper.inter.login.IOneKeyLogin;
import com.soldador.sdk.supper.inter.login.IOneKeyLoginAdapter;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class JiGuangOnKeyLoginPlugin extends Plugin {
    private IOneKeyLogin iLogin;
    private static final String LOGIN_IMPL_CLASS_PATH = "com.soldador.module.login.jverification.impl.JverificationLoginImpl";

    @Override
    public IOneKeyLogin get() {
        if (iLogin == null) {
            try {
                Class<?> loginClass = Class.forName(LOGIN_IMPL_CLASS_PATH);
                Object o = loginClass.newInstance();
                if (o instanceof ILogin) {
                    iLogin = (IOneKeyLogin) o;
                } else {
                    iLogin = new IOneKeyLoginAdapter();
                }
            } catch (Exception ignored) {
                // Any Exception raised in the try block, a failed cast included, ends up here and
                // installs the adapter without logging.
                iLogin = new IOneKeyLoginAdapter();
            }
        }
        return iLogin;
    }

    @Override
    public String name() {
        return this.getClass().getSimpleName();
    }
}

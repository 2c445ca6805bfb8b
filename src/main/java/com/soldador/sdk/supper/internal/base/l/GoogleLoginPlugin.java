/*
 * Plugin for a login service. It loads the class named in the constant on the first get() and
 * caches the instance if it is an ILogin. If the class is missing, cannot be instantiated, or is
 * not an ILogin, nothing is cached, and the next call repeats the lookup.
 */
package com.soldador.sdk.supper.internal.base.l;

import com.soldador.sdk.supper.inter.login.ILogin;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class GoogleLoginPlugin extends Plugin {
    private ILogin iLogin;
    private static final String LOGIN_IMPL_CLASS_PATH = "com.soldador.module.login.google.impl.GoogleLoginImpl";

    @Override
    public ILogin get() {
        if (iLogin == null) {
            try {
                Class<?> loginClass = Class.forName(LOGIN_IMPL_CLASS_PATH);
                Object o = loginClass.newInstance();
                if (o instanceof ILogin) {
                    iLogin = (ILogin) o;
                }
            } catch (Exception ignored) {
            }
        }
        // Null here whenever the lookup above failed.
        return iLogin;
    }

    @Override
    public String name() {
        return this.getClass().getSimpleName();
    }
}

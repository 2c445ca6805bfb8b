/*
 * Plugin for a login service. It reflectively loads the login implementation class named in the
 * constant on the first get() and caches the result. If the class is missing, fails to
 * instantiate, or is not an ILogin, an IFacebookLoginAdapter is cached instead, so later calls get
 * the same fallback object.
 */
package com.soldador.sdk.supper.internal.base.l;

import com.soldador.sdk.supper.inter.login.IFacebookLoginAdapter;
import com.soldador.sdk.supper.inter.login.ILogin;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class FacebookLoginPlugin extends Plugin {
    private ILogin iLogin;
    private static final String LOGIN_IMPL_CLASS_PATH = "com.soldador.module.login.facebook.impl.FacebookLoginImpl";

    @Override
    public ILogin get() {
        if (iLogin == null) {
            try {
                Class<?> loginClass = Class.forName(LOGIN_IMPL_CLASS_PATH);
                Object o = loginClass.newInstance();
                if (o instanceof ILogin) {
                    iLogin = (ILogin) o;
                } else {
                    iLogin = new IFacebookLoginAdapter();
                }
            } catch (Exception ignored) {
                iLogin = new IFacebookLoginAdapter();
            }
        }
        return iLogin;
    }

    @Override
    public String name() {
        return this.getClass().getSimpleName();
    }
}

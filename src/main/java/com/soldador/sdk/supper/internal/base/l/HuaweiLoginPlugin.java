/*
 * Plugin for a login service. On the first get() it reflectively loads and instantiates the class
 * named in the constant, then caches it. When the class cannot be loaded or built, or is not an
 * ILogin, an IHuaweiLoginAdapter is cached in its place.
 */
package com.soldador.sdk.supper.internal.base.l;

import com.soldador.sdk.supper.inter.login.IHuaweiLoginAdapter;
import com.soldador.sdk.supper.inter.login.ILogin;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class HuaweiLoginPlugin extends Plugin {
    private ILogin iLogin;
    private static final String LOGIN_IMPL_CLASS_PATH = "com.soldador.module.huawei.HuaweiLoginImpl";

    @Override
    public ILogin get() {
        if (iLogin == null) {
            try {
                Class<?> loginClass = Class.forName(LOGIN_IMPL_CLASS_PATH);
                Object o = loginClass.newInstance();
                if (o instanceof ILogin) {
                    iLogin = (ILogin) o;
                } else {
                    iLogin = new IHuaweiLoginAdapter();
                }
            } catch (Exception ignored) {
                iLogin = new IHuaweiLoginAdapter();
            }
        }
        return iLogin;
    }

    @Override
    public String name() {
        return this.getClass().getSimpleName();
    }
}

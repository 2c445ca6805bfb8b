/*
 * Plugin for the init service. On the first get() it loads the implementation class named in the
 * constant, instantiates it and caches the result. If the class is absent, cannot be built, or is
 * not an IInit, an IHuaweiInit instance is cached instead, so a failed lookup still yields an
 * object rather than null.
 */
package com.soldador.sdk.supper.internal.base.i;

import com.soldador.sdk.supper.inter.init.IHuaweiInit;
import com.soldador.sdk.supper.inter.init.IInit;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class HuaweiInitPlugin extends Plugin {
    private IInit iInit;
    private static final String LOGIN_IMPL_CLASS_PATH = "com.soldador.module.huawei.HuaweiInitImpl";
    @Override
    public IInit get() {
        if (iInit==null){
            try {
                Class<?> loginClass = Class.forName(LOGIN_IMPL_CLASS_PATH);
                Object o = loginClass.newInstance();
                if (o instanceof IInit) {
                    iInit = (IInit) o;
                } else {
                    iInit = new IHuaweiInit();
                }
            } catch (Exception ignored) {
                iInit = new IHuaweiInit();
            }
        }
        return iInit;
    }

    @Override
    public String name() {
        return this.getClass().getSimpleName();
    }
}

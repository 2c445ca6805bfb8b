/*
 * Plugin for a payment service. On the first get() it reflectively loads the implementation class
 * named in the constant and caches it as an IOneStorePay. If the class cannot be loaded or built,
 * or if the check or cast fails, a new IOneStorePay is cached in its place.
 */
package com.soldador.sdk.supper.internal.base.p;

import com.soldador.sdk.supper.inter.pay.IOneStorePay;
import com.soldador.sdk.supper.inter.pay.IPay;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class OneStorePayPlugins extends Plugin {
    private IOneStorePay iPay;
    private static final String P_IMPL_CLASS_PATH = "com.soldador.module.pay.onestore.impl.OneStorePayImpl";

    @Override
    public IOneStorePay get() {
        if (iPay == null) {
            try {
                Class<?> loginClass = Class.forName(P_IMPL_CLASS_PATH);
                Object o = loginClass.newInstance();
                if (o instanceof IPay) {
                    iPay = (IOneStorePay) o;
                } else {
                    iPay = new IOneStorePay();
                }
            } catch (Exception ignored) {
                iPay = new IOneStorePay();
            }
        }
        return iPay;
    }

    @Override
    public String name() {
        return this.getClass().getSimpleName();
    }
}

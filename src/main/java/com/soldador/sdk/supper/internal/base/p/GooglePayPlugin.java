/*
 * Plugin for a payment service. On the first get() it loads the implementation class named in the
 * constant and caches it as an IGooglePay. If the class is missing or fails to construct, or if
 * the type check or cast fails, a plain IGooglePay instance is cached instead.
 */
package com.soldador.sdk.supper.internal.base.p;

import com.soldador.sdk.supper.inter.pay.IGooglePay;
import com.soldador.sdk.supper.inter.pay.IPay;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class GooglePayPlugin extends Plugin {
    private IGooglePay iPay;
    private static final String P_IMPL_CLASS_PATH = "com.soldador.module.p.g.impl.GImpl";

    @Override
    public IGooglePay get() {
        if (iPay == null) {
            try {
                Class<?> loginClass = Class.forName(P_IMPL_CLASS_PATH);
                Object o = loginClass.newInstance();
                if (o instanceof IPay) {
                    iPay = (IGooglePay) o;
                } else {
                    iPay = new IGooglePay();
                }
            } catch (Exception ignored) {
                iPay = new IGooglePay();
            }
        }
        return iPay;
    }

    @Override
    public String name() {
        return this.getClass().getSimpleName();
    }
}

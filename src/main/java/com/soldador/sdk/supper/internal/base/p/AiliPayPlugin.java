/*
 * Plugin for a payment service. On the first get() it loads the class named in the constant and
 * caches the instance if it is an IPay. An exception during loading or construction caches an
 * IAliPay instead.
 */
package com.soldador.sdk.supper.internal.base.p;

import com.soldador.sdk.supper.inter.pay.IAliPay;
import com.soldador.sdk.supper.inter.pay.IPay;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class AiliPayPlugin extends Plugin {
    private IPay iPay;
    private static final String P_IMPL_CLASS_PATH = "com.soldador.module.p.a.impl.AImpl";

    @Override
    public IPay get() {
        if (iPay == null) {
            try {
                Class<?> loginClass = Class.forName(P_IMPL_CLASS_PATH);
                Object o = loginClass.newInstance();
                // If the object is not an IPay, iPay stays null, get() returns null, and the next
                // call repeats the reflective lookup.
                if (o instanceof IPay) {
                    iPay = (IPay) o;
                }
            } catch (Exception ignored) {
                iPay = new IAliPay();
            }
        }
        return iPay;
    }

    @Override
    public String name() {
        return this.getClass().getSimpleName();
    }
}

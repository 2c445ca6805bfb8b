/*
 * Plugin for a payment service. On the first get() it reflectively loads and instantiates the
 * class named in the constant and caches it as an ISamsungPay. If loading, construction, the IPay
 * check or the cast fails, a new ISamsungPay is cached instead, and later calls return that
 * object.
 */
package com.soldador.sdk.supper.internal.base.p;

import com.soldador.sdk.supper.inter.pay.IPay;
import com.soldador.sdk.supper.inter.pay.ISamsungPay;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class SamsungPayPlugins extends Plugin {
    private ISamsungPay iPay;
    private static final String P_IMPL_CLASS_PATH = "com.soldador.module.pay.samsung.impl.SamsungPayImpl";

    @Override
    public ISamsungPay get() {
        if (iPay == null) {
            try {
                Class<?> loginClass = Class.forName(P_IMPL_CLASS_PATH);
                Object o = loginClass.newInstance();
                if (o instanceof IPay) {
                    iPay = (ISamsungPay) o;
                } else {
                    iPay = new ISamsungPay();
                }
            } catch (Exception ignored) {
                iPay = new ISamsungPay();
            }
        }
        return iPay;
    }

    @Override
    public String name() {
        return this.getClass().getSimpleName();
    }
}

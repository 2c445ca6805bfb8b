/*
 * Plugin for a payment service. It loads the class named in the constant by reflection on the
 * first get() and caches it as an IOppoPay. When loading or construction throws, or the object is
 * not an IPay or fails the cast, an IOppoPay instance is cached instead.
 */
package com.soldador.sdk.supper.internal.base.p;

import com.soldador.sdk.supper.inter.pay.IOppoPay;
import com.soldador.sdk.supper.inter.pay.IPay;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class OppoPayPlugin extends Plugin {
    private IOppoPay iPay;
    private static final String P_IMPL_CLASS_PATH = "com.soldador.module.p.impl.OppoImpl";

    @Override
    public IOppoPay get() {
        if (iPay == null) {
            try {
                Class<?> loginClass = Class.forName(P_IMPL_CLASS_PATH);
                Object o = loginClass.newInstance();
                if (o instanceof IPay) {
                    iPay = (IOppoPay) o;
                } else {
                    iPay = new IOppoPay();
                }
            } catch (Exception ignored) {
                iPay = new IOppoPay();
            }
        }
        return iPay;
    }

    @Override
    public String name() {
        return this.getClass().getSimpleName();
    }
}

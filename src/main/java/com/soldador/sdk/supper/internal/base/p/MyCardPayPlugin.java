/*
 * Plugin for a payment service. On the first get() it loads the class named in the constant,
 * instantiates it and caches it when it is an IPay. If the class is not found, cannot be
 * instantiated, or is not an IPay, an IMyCardPay is cached instead, so later calls reuse it.
 */
package com.soldador.sdk.supper.internal.base.p;

import com.soldador.sdk.supper.inter.pay.IMyCardPay;
import com.soldador.sdk.supper.inter.pay.IPay;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class MyCardPayPlugin extends Plugin {
    private IPay iPay;
    private static final String P_IMPL_CLASS_PATH = "com.soldador.module.pay.myCard.MyCardPayImpl";

    @Override
    public IPay get() {
        if (iPay == null) {
            try {
                Class<?> loginClass = Class.forName(P_IMPL_CLASS_PATH);
                Object o = loginClass.newInstance();
                if (o instanceof IPay) {
                    iPay = (IPay) o;
                } else {
                    iPay = new IMyCardPay();
                }
            } catch (Exception ignored) {
                iPay = new IMyCardPay();
            }
        }
        return iPay;
    }

    @Override
    public String name() {
        return this.getClass().getSimpleName();
    }
}

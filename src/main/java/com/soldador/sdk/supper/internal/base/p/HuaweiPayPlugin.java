/*
 * Plugin for a payment service. It reflectively loads the class named in the constant on the first
 * get() and caches it as an IHuaweiPay. A missing class, a construction error, or an object that
 * is not an IPay or fails the cast leaves a new IHuaweiPay cached in its place.
 */
package com.soldador.sdk.supper.internal.base.p;

import com.soldador.sdk.supper.inter.pay.IHuaweiPay;
import com.soldador.sdk.supper.inter.pay.IPay;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class HuaweiPayPlugin extends Plugin {
    private IHuaweiPay iPay;
    private static final String P_IMPL_CLASS_PATH = "com.soldador.module.huawei.HuaweiPayImpl";

    @Override
    public IHuaweiPay get() {
        if (iPay == null) {
            try {
                Class<?> loginClass = Class.forName(P_IMPL_CLASS_PATH);
                Object o = loginClass.newInstance();
                if (o instanceof IPay) {
                    iPay = (IHuaweiPay) o;
                } else {
                    iPay = new IHuaweiPay();
                }
            } catch (Exception ignored) {
                iPay = new IHuaweiPay();
            }
        }
        return iPay;
    }

    @Override
    public String name() {
        return this.getClass().getSimpleName();
    }
}

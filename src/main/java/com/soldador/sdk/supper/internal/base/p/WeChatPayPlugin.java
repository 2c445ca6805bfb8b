/*
 * Plugin for a payment service. On the first get() it loads the class named in the constant and
 * caches the instance if it is an IPay. When loading or instantiation throws, an IWeChatPay is
 * cached instead.
 */
package com.soldador.sdk.supper.internal.base.p;

import com.soldador.sdk.supper.inter.pay.IPay;
import com.soldador.sdk.supper.inter.pay.IWeChatPay;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class WeChatPayPlugin extends Plugin {
    private IPay iPay;
    private static final String P_IMPL_CLASS_PATH = "com.soldador.module.p.w.impl.WImpl";

    @Override
    public IPay get() {
        if (iPay == null) {
            try {
                Class<?> loginClass = Class.forName(P_IMPL_CLASS_PATH);
                Object o = loginClass.newInstance();
                // A non-IPay object leaves iPay null, so get() returns null and the next call
                // retries the lookup.
                if (o instanceof IPay) {
                    iPay = (IPay) o;
                }
            } catch (Exception ignored) {
                iPay = new IWeChatPay();
            }
        }
        return iPay;
    }

    @Override
    public String name() {
        return this.getClass().getSimpleName();
    }
}

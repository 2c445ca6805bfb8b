/*
 * Supplies the channel pay-checkout implementation by loading a named class reflectively and
 * caching the result in a field. A failed load, a failed instantiation or a loaded object of the
 * wrong type each fall back to an IChannelPayCheckoutAdapter. That adapter is cached as well, so
 * after the first call get() returns the stored object and skips reflection.
 */
package com.soldador.sdk.supper.internal.ups.channel;

import com.soldador.sdk.supper.inter.plugin.Plugin;
import com.soldador.sdk.supper.inter.ups.server.channel.p.IChannelPayCheckout;
import com.soldador.sdk.supper.inter.ups.server.channel.p.IChannelPayCheckoutAdapter;

public class ChannelPCenterPlugin extends Plugin {

    private static final String CHANNEL_P_IMPL_CLASS_PATH = "com.soldador.sdk.channel.pcenter.impl.PayCheckoutCenterImpl";

    private IChannelPayCheckout iChannelPayCheckout;

    @Override
    public IChannelPayCheckout get() {
        if(iChannelPayCheckout == null) {
            try {
                Class<?> implClass = Class.forName(CHANNEL_P_IMPL_CLASS_PATH);

                Object object = implClass.newInstance();
                // Type mismatch also gets the adapter here, so callers receive a usable checkout
                // object instead of null.
                if(object instanceof IChannelPayCheckout) {
                    iChannelPayCheckout = (IChannelPayCheckout) object;
                }else {
                    iChannelPayCheckout = new IChannelPayCheckoutAdapter();
                }
            } catch (Exception e) {
                /** 捕获异常，是为了防止有些没有集成支付或者提供渠道的代码引发crash */
                iChannelPayCheckout = new IChannelPayCheckoutAdapter();
            }
        }
        return iChannelPayCheckout;
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }
}

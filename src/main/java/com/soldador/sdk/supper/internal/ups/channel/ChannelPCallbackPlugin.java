/*
 * Supplies the channel pay-callback implementation by loading a fixed class name reflectively, so
 * this plugin compiles without that class. get() builds the instance on the first successful call,
 * caches it in a field and returns the cached object afterwards. When the class is missing, cannot
 * be instantiated or is not an IChannelPayCallback, get() returns null.
 */
package com.soldador.sdk.supper.internal.ups.channel;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.plugin.Plugin;
import com.soldador.sdk.supper.inter.ups.server.channel.p.IChannelPayCallback;
import com.soldador.sdk.utils.ExceptionUtils;

public class ChannelPCallbackPlugin extends Plugin {

    private static final String CHANNEL_P_IMPL_CLASS_PATH = "com.soldador.sdk.channel.pcenter.impl.PayCallbackCenterImpl";

    private IChannelPayCallback iChannelPayCallback;

    /**
     * Holds the last class loaded by get(); nothing else in this class reads it.
     */
    Class<?> implClass;
    @Override
    public IChannelPayCallback get() {
        // The cache is filled only on success, so after a failed lookup the next call tries the
        // whole reflection again.
        if(iChannelPayCallback == null) {
            try {
                implClass = Class.forName(CHANNEL_P_IMPL_CLASS_PATH);
                try {
                    Object object = implClass.newInstance();
                    // A class that loads but has the wrong type is dropped without a log line,
                    // leaving the result null.
                    if(object instanceof IChannelPayCallback) {
                        iChannelPayCallback = (IChannelPayCallback) object;
                    }
                } catch (IllegalAccessException e) {
                    Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                } catch (InstantiationException e) {
                    Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                }
            } catch (ClassNotFoundException e) {
                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            }
        }
        return iChannelPayCallback;
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }
}

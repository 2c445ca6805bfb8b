/*
 * Supplies the channel user implementation through reflection on a fixed class name, caching the
 * object after the first success. A missing class or a failed instantiation is logged and a wrong
 * type is ignored, and in these cases get() returns null. Nothing is cached then, so the next call
 * repeats the lookup.
 */
package com.soldador.sdk.supper.internal.ups.channel;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.plugin.Plugin;
import com.soldador.sdk.supper.inter.ups.server.channel.user.IChannelUser;
import com.soldador.sdk.utils.ExceptionUtils;

public class ChannelUserCenterPlugin extends Plugin {

    private static final String CHANNEL_USER_IMPL_CLASS_PATH = "com.soldador.sdk.channel.usercenter.impl.UserCenterImpl";

    private IChannelUser iChannelUser;

    /**
     * Keeps the class from the most recent load attempt; only get() assigns it.
     */
    Class<?> implClass;
    @Override
    public IChannelUser get() {
        if(iChannelUser == null) {
            try {
                implClass = Class.forName(CHANNEL_USER_IMPL_CLASS_PATH);
                try {
                    Object object = implClass.newInstance();
                    // An object that is not an IChannelUser is skipped without logging, so null
                    // comes back.
                    if(object instanceof IChannelUser) {
                        iChannelUser = (IChannelUser) object;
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
        return iChannelUser;
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }
}

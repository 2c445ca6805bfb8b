/*
 * No-op IChannelPayCallback: both handlers ignore their input and never invoke the callback, so a
 * subclass overrides only what it needs.
 */
package com.soldador.sdk.supper.inter.ups.server.channel.p;

import com.soldador.sdk.supper.inter.callback.ICallBack;

public class IChannelPayCallbackAdapter implements IChannelPayCallback{

    @Override
    public void googlePayCallback(String charault, ICallBack callback) {
    }

    @Override
    public void myCardPayCallback(String charault, ICallBack callback) {
    }
}

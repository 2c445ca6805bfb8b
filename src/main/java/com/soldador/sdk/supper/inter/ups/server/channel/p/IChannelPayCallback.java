/*
 * Contract for handling payment callbacks from two channels, each taking a string payload and
 * reporting through an ICallBack.
 */
package com.soldador.sdk.supper.inter.ups.server.channel.p;

import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.supper.ISupper;

public interface IChannelPayCallback extends ISupper{
    void googlePayCallback(String charault, ICallBack callback);

    void myCardPayCallback(String charault, ICallBack callback);

}

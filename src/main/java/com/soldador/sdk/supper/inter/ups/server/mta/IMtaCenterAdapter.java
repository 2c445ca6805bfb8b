/*
 * No-op IMtaCenter: all five methods ignore their arguments and never invoke the callback, so a
 * caller of any method not overridden in a subclass gets no reply.
 */
package com.soldador.sdk.supper.inter.ups.server.mta;

import com.soldador.sdk.supper.inter.callback.ICallBack;

public class IMtaCenterAdapter  implements IMtaCenter {
    @Override
    public void track(String eventName, ICallBack callBack) {

    }

    @Override
    public void sdkTrack(String eventName, ICallBack callBack) {

    }

    @Override
    public void settings(ICallBack callBack) {

    }

    @Override
    public void rules(String eventName, ICallBack callBack) {

    }

    @Override
    public void rules(ICallBack callBack) {

    }
}

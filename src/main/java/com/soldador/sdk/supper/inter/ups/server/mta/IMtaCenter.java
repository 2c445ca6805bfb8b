/*
 * Statistics center contract: event tracking, SDK tracking, settings and rule lookups, each
 * reporting back through an ICallBack instead of returning a value.
 */
package com.soldador.sdk.supper.inter.ups.server.mta;

import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.supper.ISupper;

/**
 * 统计中心接口
 */
public interface IMtaCenter extends ISupper {

    void track(String eventName, ICallBack callBack);

    void sdkTrack(String eventName, ICallBack callBack);

    void settings(ICallBack callBack);

    void rules(String eventName, ICallBack callBack);

    void rules(ICallBack callBack);

}

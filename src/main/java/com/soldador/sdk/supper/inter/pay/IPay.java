/*
 * Contract each payment class implements: two boolean queries, isApp and isInit, and three pay
 * overloads taking either an activity with an order string and callback, or one of two parameter
 * objects.
 */
package com.soldador.sdk.supper.inter.pay;

import android.app.Activity;

import com.soldador.sdk.framework.parameter.PayParams;
import com.soldador.sdk.framework.parameter.PayV2Params;
import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.supper.inter.supper.ISupper;

/**
 * 支付库在中橋內的定義介面
 */
public interface IPay extends ISupper {
    /**
     * 是否是单机支付模块
     * @return true 单机 false 服务器
     */
    boolean isApp();

    boolean isInit();

    /**
     * 支付行为
     */
    void pay(Activity activity,String orderInfo,CallBack back);

    void pay(PayParams params);

    void pay(PayV2Params params);
}

/*
 * Default IPay where isInit reports false, isApp reports true, and the three pay overloads have
 * empty bodies, as do the extra reward query, show, send, consume and lost-order helpers.
 */
package com.soldador.sdk.supper.inter.pay;

import android.app.Activity;
import android.content.Context;

import com.soldador.sdk.framework.parameter.PayParams;
import com.soldador.sdk.framework.parameter.PayV2Params;
import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.supper.inter.callback.ICallBack;

/**
 * The reward and lost-order helpers are not part of IPay, so callers must hold an IGooglePay
 * reference to reach them.
 */
public class IGooglePay implements IPay{
    @Override
    public boolean isInit() {
        return false;
    }

    @Override
    public void pay(PayParams o) {

    }

    @Override
    public void pay(PayV2Params o) {

    }

    /**
     * 是否是单机支付模块
     *
     * @return true 单机 false 服务器
     */
    @Override
    public boolean isApp() {
        return true;
    }

    /**
     * 查询无消耗的物品列表(已购买沒消耗的訂單列表)
     */
    public void queryReward(Context context,ICallBack back){

    }

    /**
     * 订单已经支付成功啟動用戶獎賞介面
     */
    public void showReward(Context context){

    }


    /**
     * 订单已经支付成功但是发货失败
     */
    public void sendReward(ICallBack iCallBack){

    };

    /**
     * 消耗物品入口
     */
    public void consumeReward(ICallBack iCallBack){

    }


    /**
     * 处理漏单
     */
    public void handLost(Activity activity){

    }

    /**
     * Ignores orderInfo and never calls back, so a caller waiting on CallBack gets no result.
     */
    @Override
    public void pay(Activity activity, String orderInfo, CallBack back) {

    }
}

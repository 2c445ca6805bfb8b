/*
 * Contract for per-channel payment checkout, with one method per distribution channel, each taking
 * a charault string and an ICallBack for the result. Every method has this same signature, so
 * nothing in the type system ties a charault value to its channel. Adding a channel means adding a
 * method here and in every implementation, including IChannelPayCheckoutAdapter, because each
 * implementer must provide all methods.
 */
package com.soldador.sdk.supper.inter.ups.server.channel.p;

import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.supper.ISupper;

public interface IChannelPayCheckout extends ISupper{
    /**
     * MyCard channel checkout, with the same charault-plus-callback shape as every method below.
     */
    void myCardPayCheckout(String charault, ICallBack callback);

    //百度充值
    void baiDuPayCheckout(String charault, ICallBack callback);

    //UC充值
    void ucPayCheckout(String charault, ICallBack callback);

    //vivo充值
    void vivoPayCheckout(String charault, ICallBack callback);

    /**
     * PPS channel checkout; unlike most of its neighbours it has no comment naming the channel.
     */
    void ppsPayCheckout(String charault, ICallBack callback);

    //谷歌支付
    void googlePayCheckout(String charault, ICallBack callback);

    //Gionee充值
    void gioneePayCheckout(String charault, ICallBack callback);

    //华为充值
    void huaWeiPayCheckout(String charault, ICallBack callback);

    //三星充值
    void samsungPayCheckout(String charault, ICallBack callback);

    // nubia充值
    void nuBiaPayCheckout(String charault, ICallBack callback);

    //4399充值
    void f4399PayCheckout(String charault, ICallBack callback);

    //当乐充值
    void dangLePayCheckout(String charault, ICallBack callback);

    /**
     * Downjoy checkout, declared separately from dangLePayCheckout above, so implementers must
     * provide both.
     */
    void downjoyPayCheckout(String charault, ICallBack callback);

    /**
     * PaPa channel checkout, following the same signature.
     */
    void paPaPayCheckout(String charault, ICallBack callback);

    //魅族充值
    void meizuPayCheckout(String charault, ICallBack callback);

    //联想充值
    void lenovoPayCheckout(String charault, ICallBack callback);

    //酷派充值
    void coolpadPayCheckout(String charault, ICallBack callback);

    //oppo充值
    void oppoPayCheckout(String charault, ICallBack callback);

    //360充值
    void qiHoo360PayCheckout(String charault, ICallBack callback);

    //阅文充值
    void yueWenPayCheckout(String charault, ICallBack callback);

    // 应用宝充值
    void yybPayCheckout(String charault, ICallBack callback);

    //哔哩充值
    void biliBiliPayCheckout(String charault, ICallBack callback);

    // 小米充值
    void xiaoMiPayCheckout(String charault, ICallBack callback);

}

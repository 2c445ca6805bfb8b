/*
 * Empty implementation of every IChannelPayCheckout method: each ignores charault and never
 * invokes its callback, so a caller waiting on the callback gets no result. A subclass can extend
 * this and override only the channels it supports, leaving the others silent. Any method added to
 * IChannelPayCheckout must also be added here, or this class stops compiling.
 */
package com.soldador.sdk.supper.inter.ups.server.channel.p;

import com.soldador.sdk.supper.inter.callback.ICallBack;

public class IChannelPayCheckoutAdapter implements IChannelPayCheckout{
    /**
     * Like each method below, this returns at once; no exception or failure is signalled for an
     * unsupported channel, and null arguments are accepted because nothing reads them.
     */
    @Override
    public void myCardPayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void baiDuPayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void ucPayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void vivoPayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void ppsPayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void googlePayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void gioneePayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void huaWeiPayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void samsungPayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void nuBiaPayCheckout(String charault, ICallBack callback) {
    }

    /**
     * The leading letter is needed because a Java identifier cannot begin with a digit.
     */
    @Override
    public void f4399PayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void dangLePayCheckout(String charault, ICallBack callback) {
    }

    /**
     * downjoy and dangLe are separate overrides, and both must exist because the interface
     * declares both.
     */
    @Override
    public void downjoyPayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void paPaPayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void meizuPayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void lenovoPayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void coolpadPayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void oppoPayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void qiHoo360PayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void yueWenPayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void yybPayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void biliBiliPayCheckout(String charault, ICallBack callback) {
    }

    @Override
    public void xiaoMiPayCheckout(String charault, ICallBack callback) {
    }
}

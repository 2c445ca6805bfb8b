/*
 * Default IPay in which nothing happens: isInit always returns false, isApp always returns true,
 * and all three pay overloads ignore their arguments, so no callback is ever invoked.
 */
package com.soldador.sdk.supper.inter.pay;

import android.app.Activity;

import com.soldador.sdk.framework.parameter.PayParams;
import com.soldador.sdk.framework.parameter.PayV2Params;
import com.soldador.sdk.supper.inter.callback.CallBack;

public class IAliPay implements IPay {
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

    @Override
    public boolean isApp() {
        return true;
    }

    @Override
    public void pay(Activity activity,String orderInfo,CallBack back) {

    }
}

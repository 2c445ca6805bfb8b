/*
 * Default IPay with no behaviour: isInit is false, isApp is true, the pay overloads do nothing,
 * and it adds a Context-based handLost that is also empty.
 */
package com.soldador.sdk.supper.inter.pay;

import android.app.Activity;
import android.content.Context;

import com.soldador.sdk.framework.parameter.PayParams;
import com.soldador.sdk.framework.parameter.PayV2Params;
import com.soldador.sdk.supper.inter.callback.CallBack;

public class IHuaweiPay implements IPay{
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

    /**
     * Declared outside IPay, so it is reachable only through an IHuaweiPay reference.
     */
    public void handLost(Context context){

    }

    @Override
    public void pay(Activity activity, String orderInfo,CallBack back) {

    }
}

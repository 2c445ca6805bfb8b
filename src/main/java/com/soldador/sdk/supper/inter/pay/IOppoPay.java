/*
 * Placeholder IPay: isInit returns false, isApp returns true, and the pay overloads and the extra
 * handLost all have empty bodies, so no callback fires.
 */
package com.soldador.sdk.supper.inter.pay;

import android.app.Activity;

import com.soldador.sdk.framework.parameter.PayParams;
import com.soldador.sdk.framework.parameter.PayV2Params;
import com.soldador.sdk.supper.inter.callback.CallBack;

public class IOppoPay implements IPay {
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
     * Lives only on this class, not on IPay, so an IPay reference cannot reach it.
     */
    public void handLost(Activity activity){

    }

    @Override
    public void pay(Activity activity, String orderInfo,CallBack back) {

    }
}

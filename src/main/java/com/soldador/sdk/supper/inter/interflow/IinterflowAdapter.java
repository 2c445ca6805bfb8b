/*
 * Implements every IInterflow method as a no-op: the two boolean queries return false and nothing
 * else runs. No callback passed to onConnected, onLogin, pay, switchAccount or custom is ever
 * invoked, so a caller waiting on one to continue gets no response.
 */
package com.soldador.sdk.supper.inter.interflow;

import android.app.Activity;
import android.content.Context;

import com.soldador.sdk.framework.callback.InterFlowCallback;
import com.soldador.sdk.framework.callback.LogInCallBack;
import com.soldador.sdk.framework.callback.PayCallBack;
import com.soldador.sdk.framework.callback.RealNameChangeCallback;
import com.soldador.sdk.framework.callback.SwitchAccountCallBack;
import com.soldador.sdk.framework.callback.UserSourceChangeCallback;
import com.soldador.sdk.supper.inter.supper.ISupper;

public class IinterflowAdapter implements IInterflow{
    @Override
    public void initLocal(Activity activity) {

    }

    @Override
    public void initCloud(Context context) {

    }

    @Override
    public void onConnected(InterFlowCallback callback) {

    }

    /**
     * Returning false reports a non-cloud environment, and isIntegrated below likewise reports not
     * integrated.
     */
    @Override
    public boolean isCloudEvn() {
        return false;
    }

    @Override
    public void onRemoteMessage(String message) {

    }

    @Override
    public boolean isIntegrated() {
        return false;
    }

    @Override
    public void login(String data) {

    }

    @Override
    public void onLogin(LogInCallBack<String, String, String> callBack) {

    }

    /**
     * None of the three callbacks is called, not even on failure, so payment results never arrive
     * through this class.
     */
    @Override
    public void pay(String payData, PayCallBack payCallBack, UserSourceChangeCallback changeCallback, RealNameChangeCallback realNameCallback) {

    }

    @Override
    public void switchAccount(SwitchAccountCallBack callBack) {

    }

    @Override
    public void custom(String key, String data) {

    }

    @Override
    public void custom(String key, String data, ISupper callback) {

    }
}

/*
 * Contract for an interflow channel: local or cloud setup, connection and remote-message handling,
 * login with a result callback, payment with three callbacks, account switching, and key-based
 * custom calls.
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

public interface IInterflow extends ISupper {

    // === 生命周期 ===
    void initLocal(Activity activity);
    void initCloud(Context context);
    void onConnected(InterFlowCallback callback);
    boolean isCloudEvn();

    void onRemoteMessage(String message);

    // === 用户登录 ===
    boolean isIntegrated();
    void login(String data);
    /**
     * onLogin registers a callback with three String type parameters, separate from login, which
     * only passes data in.
     */
    void onLogin(LogInCallBack<String, String, String> callBack);

    // === 支付 ===
    void pay(String payData, PayCallBack payCallBack, UserSourceChangeCallback changeCallback, RealNameChangeCallback realNameCallback);

    void switchAccount(SwitchAccountCallBack callBack);

    // === 自定义扩展 ===
    void custom(String key, String data);
    /**
     * The callback is typed only as ISupper, so to use anything beyond ISupper an implementation
     * has to cast it.
     */
    void custom(String key, String data, ISupper callback);
}

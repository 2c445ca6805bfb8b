package com.soldador.sdk.framework.impl;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;

import com.soldador.sdk.framework.callback.InitCallBack;
import com.soldador.sdk.framework.callback.LogInCallBack;
import com.soldador.sdk.framework.callback.LogOutCallBack;
import com.soldador.sdk.framework.callback.SwitchAccountCallBack;
import com.soldador.sdk.framework.client.CJSDKImplAdapter;
import com.soldador.sdk.framework.client.ClientType;
import com.soldador.sdk.framework.parameter.ExitParams;
import com.soldador.sdk.framework.parameter.InitParams;
import com.soldador.sdk.framework.parameter.LogOutParams;
import com.soldador.sdk.framework.parameter.LoginParams;
import com.soldador.sdk.framework.parameter.PayParams;
import com.soldador.sdk.framework.parameter.PayType;
import com.soldador.sdk.framework.parameter.PayV2Params;
import com.soldador.sdk.framework.parameter.PersonalCenterParams;
import com.soldador.sdk.framework.parameter.ShareParams;
import com.soldador.sdk.framework.parameter.SwitchAccountParams;
import com.soldador.sdk.mta.MTAUtils;
import com.soldador.sdk.overseas.client.SoldaDorSDK;
import com.soldador.sdk.overseas.common.__DATA_COMMON_STATUS__;
import com.soldador.sdk.overseas.common.__SDK_COMMON_DATA__;
import com.soldador.sdk.overseas.common.status.SDK_SWITCH;
import com.soldador.sdk.overseas.status.FIRSTLOGIN;
import com.soldador.sdk.overseas.status.INITSTATE;
import com.soldador.sdk.overseas.utils.RxBus2;
import com.soldador.sdk.overseas.view.activity.ActivityManager;
import com.soldador.sdk.overseas.view.activity.MainActivity;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.CallBack;

/**
 * Overseas client implementation. Each entry point checks its params, logs and returns silently
 * when a field is missing, then hands off to SoldaDorSDK or a payment plugin.
 */
public class SDKImpl extends CJSDKImplAdapter {

    /**
     * Tag passed to every Plugins.getLog() call in this class, so all of its log lines can be
     * filtered together.
     */
    private static final String TAG = "SDKImpl";

    @Override
    public ClientType clientType() {
        // Marks this implementation as the OVERSEAS client type of the CJSDKImplAdapter family.
        return ClientType.OVERSEAS;
    }

    @Override
    public void init(InitParams initParams) {
        // The callback and application are read before any check, and SoldaDorSDK.init plus the
        // Huawei init run on every call, whatever isInited() says.
        Plugins.getLog().d(TAG, "Overseas Init");
        InitCallBack callBack = initParams.getCallback();
        Application application = initParams.getApplication();

        SoldaDorSDK.init(application);

        // 华为海外初始化
        Plugins.getHuaweiInit().onInit(application, new CallBack() {
            // Only onSuccess is overridden, so any other result from the Huawei init goes to the
            // CallBack base class, and only a success is logged here.
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);

                Plugins.getLog().d(TAG, "Huawei Init Success");
            }
        });

        // The caller's callback fires at most once per process: the first call with isInited()
        // true flips INITSTATE.isInit, so later such calls skip this block. A call with isInited()
        // false only marks isFirstInitFinish and never invokes the callback here. The callback is
        // dereferenced only inside this branch, so a null callback fails only when this branch is
        // taken.
        if(initParams.isInited()){
            if(!INITSTATE.isInit){
                INITSTATE.isInit=true;
                INITSTATE.isFirstInitFinish = false;
                // Posts a bare Object through RxBus2 as a signal. Whatever subscribes is notified
                // before the caller's onSuccess("") runs.
                RxBus2.getInstance().post(new Object());
                callBack.onSuccess("");
            }
        }else {
            INITSTATE.isFirstInitFinish = true;
        }

    }

    @Override
    public void login(final LoginParams loginParams) {
        Plugins.getLog().d(TAG, "login interface.");

        // Each of the three checks below logs and returns without calling anything, so a caller
        // with an incomplete LoginParams gets no callback at all.
        if (loginParams == null) {
            Plugins.getLog().d(TAG, "loginParams null 未配置登录参数，调用 LoginParams.Builder.bulider().build() 构建登录配置参数");
            return;
        }

        final Activity activity = loginParams.getActivity();
        if (activity == null) {
            Plugins.getLog().d(TAG, "loginParams activity 未配置参数，调用 LoginParams.Builder.bulider().activity() 配置 Activity");
            return;
        }

        final LogInCallBack loginCallback = loginParams.getCallback();
        if (loginCallback == null) {
            Plugins.getLog().d(TAG, "loginParams callback 未配置参数，调用 LoginParams.Builder.bulider().callBack() 配置登录回调");
            return;
        }

        // The automatic-login flag is pushed into SoldaDorSDK before login() starts, so the login
        // flow can read it.
        SoldaDorSDK.setAutomaticLogin(loginParams.isAutomaticLogin());
        // The wrapper forwards success, failure and cancel unchanged to the caller's callback. The
        // forwarding happens before the payment follow-up below.
        SoldaDorSDK.login(activity, new LogInCallBack<String, String, String>() {
            @Override
            public void onSuccess(String msg) {
                loginCallback.onSuccess(msg);

                // After a successful login, handLost runs on at most one payment plugin. Huawei is
                // checked first and gets the Application, while Google gets the login Activity. If
                // both plugins report isInit(), only Huawei's runs.
                if (Plugins.getHuaweiPay().isInit()) {
                    Plugins.getHuaweiPay().handLost(Plugins.getData().getApplication());
                }else if(Plugins.getGooglePay().isInit()){
                    Plugins.getGooglePay().handLost(activity);
                }
            }

            @Override
            public void onFailure(String failure) {
                loginCallback.onFailure(failure);
            }

            @Override
            public void onCancel(String cancel) {
                loginCallback.onCancel(cancel);
            }
        });

    }

    @Override
    public void logOut(LogOutParams logOutParams) {
        Plugins.getLog().d(TAG, "logOut: ");

        // Same validation pattern as login: each missing field is logged and the method returns
        // without invoking the callback.
        if (logOutParams == null) {
            Plugins.getLog().d(TAG, "logOutParams  未配置参数，调用 LogOutParams.Builder.bulider().build() 构建登录配置参数");
            return;
        }

        Activity activity = logOutParams.getActivity();
        if (activity == null) {
            Plugins.getLog().d(TAG, "logOutParams activity 未配置参数，调用 LogOutParams.Builder.bulider().activity() 配置 Activity");
            return;
        }

        LogOutCallBack<String> callback = logOutParams.getCallback();
        if (callback == null) {
            Plugins.getLog().d(TAG, "logOutParams callback 未配置参数，调用 LogOutParams.Builder.bulider().callBack() 配置 回调");
            return;
        }



        // Only MANUAL reaches the callback, with the fixed message "manual logout". A null type
        // matches neither branch, so nothing happens.
        LogOutParams.LogOutType logOutType = logOutParams.getLogOutType();

        // token 失效时不回调，仅手动登出时通知
        if (logOutType == LogOutParams.LogOutType.ACCESS_TOKEN_INVALID) {

        } else if (logOutType == LogOutParams.LogOutType.MANUAL) {
            callback.onLogOut("manual logout");
        }

    }

    @Override
    public void switchAccount(SwitchAccountParams switchAccountParams) {
        // Validation returns silently on a missing params object, activity or callback. The
        // callback is final because the nested Runnables below capture it.
        if (switchAccountParams == null) {
            Plugins.getLog().d(TAG, "switchAccountParams 未配置参数，调用 SwitchAccountParams.Builder.bulider().build() 配置");
            return;
        }

        Activity activity = switchAccountParams.getActivity();
        if (activity == null) {
            Plugins.getLog().d(TAG, "switchAccountParams activity 未配置参数，调用 SwitchAccountParams.Builder.bulider().activity() 配置 Activity");
            return;
        }

        final SwitchAccountCallBack callBack = switchAccountParams.getCallBack();
        if (callBack == null) {
            Plugins.getLog().d(TAG, "switchAccountParams callback 未配置参数，调用 SwitchAccountParams.Builder.bulider().callBack() 配置 退出回调");
            return;
        }

        // 自定义切换账号
        if (switchAccountParams.getSwitchAccountType() == SwitchAccountParams.SwitchAccountType.MANUAL) {
            Plugins.getLog().d(TAG, "自定义 切换账号");
            // Both status flags are set and MainActivity is finished before the delayed callback,
            // so by the time the game hears of the switch, the SDK state already reads as
            // "switching, not a first login".
            __DATA_COMMON_STATUS__.SDK_SWITCH_STATUS = SDK_SWITCH.SWITCH_YES;
            __SDK_COMMON_DATA__.CHUJIANSDKFIRSTLOGIN = FIRSTLOGIN.LOGIN_NO_FIRST;
            ActivityManager.finishActivity(MainActivity.class);

            // The 100 ms wait runs on a worker thread so the main thread is not blocked. The work
            // then hops back to the main thread, where the logout event is logged, stored login
            // data is cleared, and only then is onSwitchAccount("") called. The caller therefore
            // always sees cleared login data.
            Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(100);
                    Plugins.getUtils().getThreadPoolUtils().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            MTAUtils.onAccountLogoutEvent();
                            Plugins.getData().clearLogin();
                            callBack.onSwitchAccount("");
                        }
                    });

                }
            });

        }

        // 监听SDK 切换账号
        if (switchAccountParams.getSwitchAccountType() == SwitchAccountParams.SwitchAccountType.AUTO) {
            Plugins.getLog().d(TAG, "监听 SDK切换账号");
            // In AUTO mode the callback is only registered with SoldaDorSDK. Nothing is invoked
            // now; SoldaDorSDK decides when to call it.
            SoldaDorSDK.listenerSwitchAccount(callBack);
        }
    }

    @Override
    public void personalCenter(PersonalCenterParams personalCenterParams) {

        if (personalCenterParams == null) {
            Plugins.getLog().d(TAG, "personalCenter  未配置参数，调用 PersonalCenterParams.Builder.bulider().build() 构建登录配置参数");
            return;
        }

        Activity activity = personalCenterParams.getActivity();
        if (activity == null) {
            Plugins.getLog().d(TAG, "personalCenterParams activity 未配置参数，调用 PersonalCenterParams.Builder.bulider().activity() 配置 Activity");
            return;
        }

        // The callback must be non-null to proceed even though it is never passed on: only the
        // activity reaches SoldaDorSDK.openPersonalCenter.
        if (personalCenterParams.getCallBack() == null) {
            Plugins.getLog().d(TAG, "personalCenterParams callback 未配置参数，调用 PersonalCenterParams.Builder.bulider().callBack() 配置 回调");
            return;
        }

        SoldaDorSDK.openPersonalCenter(activity);

    }

    @Override
    public void pay(PayParams payParams) {

        // Checks run in order: params, activity, pay type, callback. The first missing one is
        // logged and stops the call, so a later missing field is not reported in the same call.
        if (payParams == null) {
            Plugins.getLog().d(TAG, "payParams  未配置参数，调用 PayParams.Builder.bulider().build() 构建支付配置参数");
            return;
        }

        if (payParams.getActivity() == null) {
            Plugins.getLog().d(TAG, "payParams Activity 未配置参数，调用 PayParams.Builder.bulider().activity() 配置 Activity");
            return;
        }

        PayType payType = payParams.getPayType();
        if (payType == null) {
            Plugins.getLog().d(TAG, "payParams PayType 未配置参数，调用 PayParams.Builder.bulider().payType() 配置 PayType");
            return;
        }

        if (payParams.getCallBack() == null) {
            Plugins.getLog().d(TAG, "payParams callback 未配置参数，调用 PayParams.Builder.bulider().callBack() 配置 支付回调");
            return;
        }

        // The whole PayParams object goes to the matching plugin. A PayType other than these three
        // passes validation but reaches no plugin, and the callback is never called.
        if (payType == PayType.GOOGLEPAY) {
            Plugins.getGooglePay().pay(payParams);
        } else if (payType == PayType.MYCARDPAY) {
            Plugins.getMyCardPay().pay(payParams);
        } else if (payType == PayType.HUAWEIOVERSEAPAY) {
            Plugins.getHuaweiPay().pay(payParams);
        }
    }

    /**
     * 支付 version 2
     */
    @Override
    public void pay(PayV2Params payParams) {
        // Same checks and dispatch as the PayParams overload, but for PayV2Params. Each plugin is
        // called through its PayV2Params overload, and the log text still names the PayParams
        // builder.
        if (payParams == null) {
            Plugins.getLog().d(TAG, "payParams  未配置参数，调用 PayParams.Builder.bulider().build() 构建支付配置参数");
            return;
        }

        if (payParams.getActivity() == null) {
            Plugins.getLog().d(TAG, "payParams Activity 未配置参数，调用 PayParams.Builder.bulider().activity() 配置 Activity");
            return;
        }

        PayType payType = payParams.getPayType();
        if (payType == null) {
            Plugins.getLog().d(TAG, "payParams PayType 未配置参数，调用 PayParams.Builder.bulider().payType() 配置 PayType");
            return;
        }

        if (payParams.getCallBack() == null) {
            Plugins.getLog().d(TAG, "payParams callback 未配置参数，调用 PayParams.Builder.bulider().callBack() 配置 支付回调");
            return;
        }

        // Dispatch order and fall-through match the first pay overload: an unlisted PayType
        // silently does nothing.
        if (payType == PayType.GOOGLEPAY) {
            Plugins.getGooglePay().pay(payParams);
        } else if (payType == PayType.MYCARDPAY) {
            Plugins.getMyCardPay().pay(payParams);
        } else if (payType == PayType.HUAWEIOVERSEAPAY) {
            Plugins.getHuaweiPay().pay(payParams);
        }

    }

    @Override
    public void share(ShareParams shareParams) {
        // The ShareParams argument is ignored entirely, including any callback in it. The call
        // only shows a toast.
        Plugins.getUtils().getToastUtils().show("功能未开放");
    }

    @Override
    public void exit(ExitParams exitParams) {
        Plugins.getLog().d(TAG, "exit : ");

        // The activity is only checked for presence and is not used afterwards. A missing field
        // returns silently as in the other entry points.
        if (exitParams == null) {
            Plugins.getLog().d(TAG, "exitParams  未配置参数，调用 ExitParams.Builder.bulider().build() 构建退出配置参数");
            return;
        }

        if (exitParams.getmActivity() == null) {
            Plugins.getLog().d(TAG, "exitParams activity 未配置参数，调用 ExitParams.Builder.bulider().activity() 配置 Activity");
            return;
        }

        if (exitParams.getCallBack() == null) {
            Plugins.getLog().d(TAG, "exitParams callback 未配置参数，调用 ExitParams.Builder.bulider().callBack() 配置 退出回调");
            return;
        }

        // exit("") is called synchronously on the caller's thread. Nothing else is torn down here,
        // so any further cleanup is left to the caller's callback.
        exitParams.getCallBack().exit("");

    }

}

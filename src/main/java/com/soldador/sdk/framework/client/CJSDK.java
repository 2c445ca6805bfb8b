/*
 * Serves as the SDK's single public entry point: a static singleton that, on creation, loads an
 * implementation class by name and registers it with CJSDKImplAdapter, then forwards each ISDK
 * call to CJSDKImplAdapter.getInstance(). Before forwarding, most calls reject null parameters,
 * record the caller's Activity in Plugins.getData(), and replace the caller's callback with a
 * wrapper that re-posts every result to the main thread through ThreadPoolUtils. The payType field
 * is shared state: productList and pay(PayV2Params) choose it from whichever store plugin is
 * initialised, and pay(PayParams) reuses whatever they last chose.
 */
package com.soldador.sdk.framework.client;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.soldador.sdk.bean.usercenter.UserExtraInfo;
import com.soldador.sdk.data.USource;
import com.soldador.sdk.data.UType;
import com.soldador.sdk.framework.callback.ExpansionCallBack;
import com.soldador.sdk.framework.callback.InitCallBack;
import com.soldador.sdk.framework.callback.LogInCallBack;
import com.soldador.sdk.framework.callback.PayCallBack;
import com.soldador.sdk.framework.parameter.ExitParams;
import com.soldador.sdk.framework.parameter.ExpansionParams;
import com.soldador.sdk.framework.parameter.InitParams;
import com.soldador.sdk.framework.parameter.LogOutParams;
import com.soldador.sdk.framework.parameter.LoginParams;
import com.soldador.sdk.framework.parameter.PayParams;
import com.soldador.sdk.framework.parameter.PayType;
import com.soldador.sdk.framework.parameter.PayV2Params;
import com.soldador.sdk.framework.parameter.PersonalCenterParams;
import com.soldador.sdk.framework.parameter.PreInitParams;
import com.soldador.sdk.framework.parameter.ProductParams;
import com.soldador.sdk.framework.parameter.ShareParams;
import com.soldador.sdk.framework.parameter.SwitchAccountParams;
import com.soldador.sdk.framework.retresh.ListenerRefreshToken;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.pay.FetchRewardListener;
import com.soldador.sdk.utils.ExceptionUtils;
import com.soldador.sdk.utils.ThreadPoolUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fixes all ten ISDK type parameters to concrete parameter classes, so registerCallBack only
 * accepts implementations built for these same types.
 */
public class CJSDK implements ISDK<PreInitParams, InitParams, LoginParams, LogOutParams,
        SwitchAccountParams, PersonalCenterParams, ProductParams, PayParams, ExitParams, ShareParams> {

    /**
     * Created eagerly when the class loads, so the reflective lookup in the constructor runs once,
     * before getInstance can return anything.
     */
    private static CJSDK cjsdk = new CJSDK();
    /**
     * Set only through Builder.setExpansionParams and read by getExpansion.
     */
    private ExpansionParams expansionParams;
    /**
     * Caches the last callback read from expansionParams; getExpansion keeps returning it if
     * expansionParams is later set to null.
     */
    private ExpansionCallBack expansionCallBack;

    /**
     * Store chosen by productList or pay(PayV2Params) and stamped onto PayParams by
     * pay(PayParams); it stays null until one of those two has run.
     */
    private PayType payType;

    /**
     * Loaded by name with Class.forName in the constructor, so this class has no compile-time
     * reference to the implementation.
     */
    private static final String SOLDADOR_SDK_IMPL = "com.soldador.sdk.framework.impl.SDKImpl";

    public static CJSDK getInstance() {
        return cjsdk;
    }

    private CJSDK() {
        // Class.forName plus newInstance needs an accessible no-argument constructor; an instance
        // that is not a CJSDKImplAdapter is dropped without registering anything.
        try {
            Object impl = Class.forName(SOLDADOR_SDK_IMPL).newInstance();
            if (impl instanceof CJSDKImplAdapter) {
                registerCallBack((CJSDKImplAdapter) impl);
            }
        } catch (Exception e) {
            // Any failure to find or build the class registers null with the adapter instead of
            // propagating, so creating the singleton still succeeds.
            registerCallBack(null);
        }

    }

    /**
     * Re-reads the callback from expansionParams on every call while it is set, caching it in
     * expansionCallBack; with no params it returns the cached value, which starts as null.
     */
    public ExpansionCallBack getExpansion() {
        if (expansionParams != null) {
            expansionCallBack = expansionParams.getExpansionCallBack();
        }
        return expansionCallBack;
    }


    /**
     * Wraps the CJSDK singleton instead of building a new object, so build() returns the same
     * instance that getInstance returns.
     */
    public static class Builder {
        private static CJSDK cjsdk;
        private static Builder builder;

        private Builder() {
            cjsdk = CJSDK.getInstance();
        }

        /**
         * Creates the Builder on the first call and returns that stored Builder afterwards.
         */
        public static Builder bulider() {
            if (builder == null) {
                synchronized (Builder.class) {
                    builder = new Builder();
                }
            }
            return builder;
        }
        /**
         * Writes straight into the singleton's field, so getExpansion sees the value at once and a
         * later call replaces it.
         */
        public Builder setExpansionParams(ExpansionParams expansionParams) {
            cjsdk.expansionParams = expansionParams;
            return this;
        }

        public CJSDK build() {
            return cjsdk;
        }
    }

    /**
     * 获取渠道方式
     */
    @Override
    public ClientType clientType() {
        // The value comes entirely from the adapter; nothing in this class influences it.
        return CJSDKImplAdapter.getInstance().clientType();
    }

    /**
     * 预初始化接口
     */
    @Override
    public void preInit(final PreInitParams preInitParams) {
        // Both checks fail fast with NullPointerException before anything is logged or forwarded.
        if (null == preInitParams) {
            throw new NullPointerException("InitParams initialization configuration cannot be empty");
        }

        if (null == preInitParams.getApplication()) {
            throw new NullPointerException("InitParams initialization configuration Application cannot be null");
        }
        Plugins.getLog().d("CJSDK preInit called.");
        CJSDKImplAdapter.getInstance().preInit(preInitParams);
    }


    /**
     * 初始化接口
     */
    @Override
    public void init(final InitParams initParams) {
        if (null == initParams) {
            throw new NullPointerException("InitParams initialization configuration cannot be empty");
        }

        Application application = initParams.getApplication();
        if (null == application) {
            throw new NullPointerException("InitParams initialization configuration Application cannot be null");
        }

        // In a secondary process init logs an error and returns without reaching the adapter, so
        // the caller's callback is never invoked from that process.
        if (!isMainProcess(application)) {
            Plugins.getLog().e("CJSDK init called in sub process. Please init this function in main process again...");
            return;
        }

        Plugins.getLog().d("CJSDK Init called.");
        MultiDex.install(initParams.getApplication());
        // A null or empty language leaves the default language untouched.
        if (!TextUtils.isEmpty(initParams.getLanguage())) {
            Plugins.getUtils().getLanguageUtils().setDefautLanguage(initParams.getLanguage());
        }

        // Captured before the field is overwritten so the wrapper below can still reach it; a null
        // callback is allowed and simply drops the results.
        final InitCallBack originCallback = initParams.getCallback();
        // Because the params object now holds this wrapper, the adapter reports through it, and
        // both outcomes are moved onto the main thread whatever thread the adapter reports from.
        initParams.callBack = new InitCallBack<String, String>() {
            @Override
            public void onSuccess(final String data) {
                ThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (originCallback != null) {
                            originCallback.onSuccess(data);
                        }
                    }
                });
            }

            @Override
            public void onFailure(final String errorData) {
                ThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (originCallback != null) {
                            originCallback.onFailure(errorData);
                        }
                    }
                });
            }
        };
        CJSDKImplAdapter.getInstance().init(initParams);
    }

    /**
     * Compares the package name with the name of the process running this code; any exception, for
     * example from the ActivityManager lookup, is logged and treated as the main process so init
     * is not skipped.
     */
    private boolean isMainProcess(Context context) {
        try {
            return context.getPackageName().equals(getCurrentProcessName(context));
        } catch (Exception e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            return true;
        }
    }

    /**
     * Scans the running app processes for this pid; if none matches, the empty string is returned,
     * which cannot equal the package name, so isMainProcess reports false.
     */
    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    /**
     * 登录接口
     */
    @Override
    public void login(final LoginParams loginParams) {
        if (null == loginParams) {
            throw new NullPointerException("LoginParams can not null");
        }
        // Saved before the field is replaced so the wrapper can still reach the caller's callback.
        final LogInCallBack originCallBack = loginParams.callBack;
        loginParams.callBack = new LogInCallBack<String, String, String>() {
            @Override
            public void onSuccess(final String data) {
                // When interflow is integrated and not in a cloud environment, the session held in
                // Plugins.getData() is sent as JSON with username, access_token, refresh_token and
                // token_type before the success is posted; this part runs on whatever thread the
                // adapter called onSuccess from.
                if (Plugins.getInterflow().isIntegrated() && !Plugins.getInterflow().isCloudEvn()) {
                    Plugins.getLog().d("Interflow login onSuccess");
                    JSONObject json = new JSONObject();
                    try {
                        json.put("username", Plugins.getData().getUserName());
                        json.put("access_token", Plugins.getData().getUserXSoldaDorAccessToken());
                        json.put("refresh_token", Plugins.getData().getRefreshAccessToken());
                        json.put("token_type", Plugins.getData().getAppTokenType());
                        Plugins.getInterflow().login(json.toString());
                    } catch (JSONException e) {
                        ExceptionUtils.printStackTrace(e);
                    }
                }
                // Success, failure and cancel are all re-posted to the main thread, and a null
                // original callback silently drops them.
                ThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (originCallBack != null) {
                            originCallBack.onSuccess(data);
                        }
                    }
                });
            }

            @Override
            public void onFailure(final String errorData) {
                ThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (originCallBack != null) {
                            originCallBack.onFailure(errorData);
                        }
                    }
                });
            }

            @Override
            public void onCancel(final String cancelData) {
                ThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (originCallBack != null) {
                            originCallBack.onCancel(cancelData);
                        }
                    }
                });
            }
        };
        // Only a non-null Activity replaces the stored main Activity, so a call without one leaves
        // the previous one in place for the adapter.
        if (loginParams.getActivity() != null) {
            Plugins.getData().setMainActivity(loginParams.getActivity());
        }
        CJSDKImplAdapter.getInstance().login(loginParams);
    }

    /**
     * 注销接口
     */
    @Override
    public void logOut(LogOutParams logOutParams) {
        if (null == logOutParams) {
            throw new NullPointerException("logOutParams can not null");
        }
        if (logOutParams.getActivity() != null) {
            Plugins.getData().setMainActivity(logOutParams.getActivity());
        }
        // The logout callback is handed to ListenerRefreshToken before the adapter is called, so
        // it is in place by the time logout runs.
        ListenerRefreshToken.getInstance().listener(logOutParams.getCallback());
        CJSDKImplAdapter.getInstance().logOut(logOutParams);
    }

    /**
     * 切换账号
     */
    @Override
    public void switchAccount(SwitchAccountParams switchAccountParams) {
        if (null == switchAccountParams) {
            throw new NullPointerException("SwitchAccountParams can not null");
        }

        if (switchAccountParams.getActivity() != null) {
            Plugins.getData().setMainActivity(switchAccountParams.getActivity());
        }
        CJSDKImplAdapter.getInstance().switchAccount(switchAccountParams);
    }

    /**
     * 个人中心接口
     */
    @Override
    public void personalCenter(PersonalCenterParams params) {
        if (null == params) {
            throw new NullPointerException("PersonalCenterParams can not null");
        }
        if (params.getActivity() != null) {
            Plugins.getData().setMainActivity(params.getActivity());
        }
        CJSDKImplAdapter.getInstance().personalCenter(params);
    }

    /**
     * 获取商品接口
     */
    @Override
    public void productList(ProductParams productParams) {
        if (null == productParams) {
            throw new NullPointerException("ProductParams can not null");
        }
        // The first initialised store plugin wins in the order Google, Huawei, MyCard, Oppo,
        // OneStore, Samsung, and it overrides any payType the caller set; for example, with both
        // Huawei and Samsung initialised, HUAWEIOVERSEAPAY is used.
        if (Plugins.getGooglePay().isInit()) {
            productParams.setPayType(payType = PayType.GOOGLEPAY);
        } else if (Plugins.getHuaweiPay().isInit()) {
            productParams.setPayType(payType = PayType.HUAWEIOVERSEAPAY);
        } else if (Plugins.getMyCardPay().isInit()) {
            productParams.setPayType(payType = PayType.MYCARDPAY);
        } else if (Plugins.getOppoPay().isInit()) {
            productParams.setPayType(payType = PayType.OPPOOVERSEAPAY);
        } else if (Plugins.getOneStorePay().isInit()) {
            productParams.setPayType(payType = PayType.ONESTOREPAY);
        } else if (Plugins.getSamsungPay().isInit()) {
            productParams.setPayType(payType = PayType.SAMSUNGPAY);
        } else {
            // With no store plugin initialised, the caller's own payType is kept and also becomes
            // the shared field read by later pay(PayParams) calls.
            payType = productParams.getPayType();
        }

        // Covers a caller that set no payType in the fallback branch, so after this line both the
        // field and the params hold a non-null type.
        if (payType == null) {
            productParams.setPayType(payType = PayType.CHUJIANPAY);
        }
        CJSDKImplAdapter.getInstance().productList(productParams);
    }

    /**
     * 支付接口
     */
    @Override
    public void pay(PayParams payParams) {
        if (null == payParams) {
            throw new NullPointerException("PayParams can not null.");
        }
        // Overwrites any payType on the params with the shared field, so the store chosen by the
        // latest productList or pay(PayV2Params) call is used; before either has run this sets
        // null.
        payParams.setPayType(payType);
        final PayCallBack originCallBack = payParams.getCallBack();
        // Every PayCallBack event, including startPay with the order info, is re-posted to the
        // main thread, and a null original callback drops them.
        payParams.callBack = new PayCallBack() {
            @Override
            public void onError(final String e) {
                ThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (originCallBack != null) {
                            originCallBack.onError(e);
                        }
                    }
                });
            }

            @Override
            public void startPay(final String orderInfo) {
                ThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (originCallBack != null) {
                            originCallBack.startPay(orderInfo);
                        }
                    }
                });
            }

            @Override
            public void onSuccess(final String transactionID) {
                ThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (originCallBack != null) {
                            originCallBack.onSuccess(transactionID);
                        }
                    }
                });
            }

            @Override
            public void onCallbackError() {
                ThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (originCallBack != null) {
                            originCallBack.onCallbackError();
                        }
                    }
                });
            }

            @Override
            public void onCancel() {
                ThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (originCallBack != null) {
                            originCallBack.onCancel();
                        }
                    }
                });
            }
        };
        CJSDKImplAdapter.getInstance().pay(payParams);
    }

    /**
     * V2下单接口
     */
    @Override
    public void pay(PayV2Params payV2Params) {
        if (null == payV2Params) {
            throw new NullPointerException("PayParams can not null.");
        }
        // Unlike productList, this always chooses the store itself and overwrites any payType on
        // the params, in the order Google, Huawei, MyCard, OneStore, Samsung, else CHUJIANPAY; the
        // choice also replaces the shared field that pay(PayParams) reads.
        if (Plugins.getGooglePay().isInit()) {
            payType = PayType.GOOGLEPAY;
        } else if (Plugins.getHuaweiPay().isInit()) {
            payType = PayType.HUAWEIOVERSEAPAY;
        } else if (Plugins.getMyCardPay().isInit()) {
            payType = PayType.MYCARDPAY;
        } else if (Plugins.getOneStorePay().isInit()) {
            payType = PayType.ONESTOREPAY;
        } else if (Plugins.getSamsungPay().isInit()) {
            payType = PayType.SAMSUNGPAY;
        } else {
            payType = PayType.CHUJIANPAY;
        }
        payV2Params.setPayType(payType);
        // A null or empty channel product id falls back to product_id, so both ids then carry the
        // same value.
        if (TextUtils.isEmpty(payV2Params.getChannelProductId())) {
            payV2Params.setChannelProductId(payV2Params.getProduct_id());
        }
        final PayCallBack originCallBack = payV2Params.getCallBack();
        // Wraps the callback the same way as pay(PayParams) but stores the wrapper in the
        // payCallBack field that the V2 params carry.
        payV2Params.payCallBack = new PayCallBack() {
            @Override
            public void onError(final String e) {
                ThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (originCallBack != null) {
                            originCallBack.onError(e);
                        }
                    }
                });
            }

            @Override
            public void startPay(final String orderInfo) {
                ThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (originCallBack != null) {
                            originCallBack.startPay(orderInfo);
                        }
                    }
                });
            }

            @Override
            public void onSuccess(final String transactionID) {
                ThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (originCallBack != null) {
                            originCallBack.onSuccess(transactionID);
                        }
                    }
                });
            }

            @Override
            public void onCallbackError() {
                ThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (originCallBack != null) {
                            originCallBack.onCallbackError();
                        }
                    }
                });
            }

            @Override
            public void onCancel() {
                ThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (originCallBack != null) {
                            originCallBack.onCancel();
                        }
                    }
                });
            }
        };
        CJSDKImplAdapter.getInstance().pay(payV2Params);
    }

    /**
     * 退出接口
     */
    @Override
    public void exit(ExitParams exitParams) {
        if (null == exitParams) {
            throw new NullPointerException("ExitParams can not null");
        }
        // Only the null check runs here; no Activity is recorded and nothing is wrapped, unlike
        // login and pay.
        CJSDKImplAdapter.getInstance().exit(exitParams);
    }

    /**
     * 分享接口
     */
    @Override
    public void share(ShareParams shareParams) {
        if (null == shareParams) {
            throw new NullPointerException("ExitParams can not null");
        }
        // Forwarded as given, with no Activity recording and no main-thread wrapping.
        CJSDKImplAdapter.getInstance().share(shareParams);
    }

    /**
     * 获取实名认证信息
     */
    @Override
    public UType realNameInfo() {
        // The query and reward methods from here on are pure pass-throughs, with no null checks or
        // Activity recording.
        return CJSDKImplAdapter.getInstance().realNameInfo();
    }

    /**
     * 获取用户来源信息
     */
    @Override
    public USource userSourceInfo() {
        return CJSDKImplAdapter.getInstance().userSourceInfo();
    }

    /**
     * 是否可以显示到问卷调查
     */
    @Override
    public boolean isQuestionnaireShow() {
        return CJSDKImplAdapter.getInstance().isQuestionnaireShow();
    }

    /**
     * 展示到问卷调查
     */
    @Override
    public void showQuestionnaire(Context context) {
        CJSDKImplAdapter.getInstance().showQuestionnaire(context);
    }

    /**
     * 查询待领取的奖励
     */
    @Override
    public void queryReward(Context context, FetchRewardListener listener) {
        // The listener is passed unchanged, so unlike login and pay its results are not moved to
        // the main thread here.
        CJSDKImplAdapter.getInstance().queryReward(context, listener);
    }

    /**
     * 发送待领取奖励
     */
    @Override
    public void sendReward(ICallBack callBack) {
        // The callback reaches the adapter unwrapped and runs on whatever thread the adapter uses.
        CJSDKImplAdapter.getInstance().sendReward(callBack);
    }

    /**
     * 消费奖励
     */
    @Override
    public void consumedReward(ICallBack callBack) {
        CJSDKImplAdapter.getInstance().consumedReward(callBack);
    }

    /**
     * 获取用户额外信息
     */
    @Override
    public UserExtraInfo getUserExtraInfo() {
        return CJSDKImplAdapter.getInstance().getUserExtraInfo();
    }

    /**
     * 设置代理实现类
     */
    public void registerCallBack(ISDK<PreInitParams, InitParams, LoginParams, LogOutParams,
            SwitchAccountParams, PersonalCenterParams, ProductParams, PayParams, ExitParams, ShareParams> isdk) {
        // Also called from the constructor with the reflectively loaded implementation or with
        // null; calling it later hands the adapter a different implementation.
        CJSDKImplAdapter.getInstance().registerCallBack(isdk);
    }
}

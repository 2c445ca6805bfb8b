/*
 * Serves as the single entry point of the SDK and forwards every public call to an implementation
 * registered through registerCallBack. When none is registered, login, personal center and both
 * pay calls fall back to the interflow plugin if it is integrated, and the other calls do nothing
 * or return NONE values. init checks that conflicting payment plugins are not both present, starts
 * device-ID lookups, and detects which modules are bundled. It then chains a common-init request
 * into a server-init request and only then calls the registered implementation's init with the
 * outcome. Reward and questionnaire calls go straight to their plugins, and screen adaptation is
 * set up last.
 */
package com.soldador.sdk.framework.client;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.soldador.sdk.autosize.AutoSize;
import com.soldador.sdk.autosize.AutoSizeConfig;
import com.soldador.sdk.autosize.onAdaptListener;
import com.soldador.sdk.autosize.unit.Subunits;
import com.soldador.sdk.bean.usercenter.UserExtraInfo;
import com.soldador.sdk.common.CommonCallback;
import com.soldador.sdk.common.__CALLBACK__;
import com.soldador.sdk.common.__MODULE__;
import com.soldador.sdk.data.USource;
import com.soldador.sdk.data.UType;
import com.soldador.sdk.data.__COMMON_DATA__;
import com.soldador.sdk.framework.callback.InitCallBack;
import com.soldador.sdk.framework.callback.QuestionnaireCallBack;
import com.soldador.sdk.framework.parameter.ExitParams;
import com.soldador.sdk.framework.parameter.InitParams;
import com.soldador.sdk.framework.parameter.LogOutParams;
import com.soldador.sdk.framework.parameter.LoginParams;
import com.soldador.sdk.framework.parameter.PayParams;
import com.soldador.sdk.framework.parameter.PayV2Params;
import com.soldador.sdk.framework.parameter.PersonalCenterParams;
import com.soldador.sdk.framework.parameter.PreInitParams;
import com.soldador.sdk.framework.parameter.ProductParams;
import com.soldador.sdk.framework.parameter.ShareParams;
import com.soldador.sdk.framework.parameter.SwitchAccountParams;
import com.soldador.sdk.framework.request.ProductFactory;
import com.soldador.sdk.mta.ActivityLifecycle;
import com.soldador.sdk.mta.CrashHandler;
import com.soldador.sdk.mta.LogUtils;
import com.soldador.sdk.mta.MTAUtils;
import com.soldador.sdk.mta.client.CJMTA;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.callback.NetCallBack;
import com.soldador.sdk.supper.inter.callback.OneKeyInitCallBack;
import com.soldador.sdk.supper.inter.net.Response;
import com.soldador.sdk.supper.inter.pay.FetchRewardListener;
import com.soldador.sdk.utils.ExceptionUtils;
import com.soldador.sdk.utils.GoogleIdUtils;
import com.soldador.sdk.utils.MiitHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CJSDKImplAdapter implements ISDK<PreInitParams,InitParams,LoginParams,
        LogOutParams,SwitchAccountParams,
        PersonalCenterParams,ProductParams,
        PayParams,ExitParams,ShareParams> {

    /**
     * The registered implementation that receives every delegated call. It stays null until
     * registerCallBack is called, and each method checks it before use. To be delegated to, it
     * must be registered before init, because init's preInit and init hand-offs read it.
     */
    private ISDK<PreInitParams,InitParams,LoginParams,
            LogOutParams,SwitchAccountParams,
            PersonalCenterParams,ProductParams,
            PayParams,ExitParams,ShareParams> params;

    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly built adapter.
     */
    private static volatile CJSDKImplAdapter cjsdk;

    /**
     * Protected rather than private, so subclasses can still be created outside getInstance.
     */
    protected CJSDKImplAdapter(){}

    /**
     * Double-checked locking: the unsynchronized first check avoids taking the lock once the
     * instance exists, and the second check inside the lock stops two racing threads from each
     * creating one.
     */
    public static CJSDKImplAdapter getInstance(){
        if(cjsdk == null){
            synchronized (CJSDKImplAdapter.class){
                if(cjsdk == null){
                    cjsdk = new CJSDKImplAdapter();
                }
            }
        }
        return cjsdk;
    }

    /**
     * Replaces any earlier registration. Later calls go to the new implementation, but an init
     * that has already finished is not replayed for it.
     */
    public void registerCallBack(ISDK<PreInitParams,InitParams,LoginParams,
            LogOutParams,SwitchAccountParams,
            PersonalCenterParams,ProductParams,
            PayParams,ExitParams,ShareParams> params){
        this.params = params;
    }

    @Override
    public ClientType clientType() {
        // The adapter itself has no client type; the registered implementation has.
        return params != null ? params.clientType() : ClientType.NULL;
    }

    /**
     * Only forwards the call. init builds and sends its own PreInitParams, so calling this is not
     * needed before init.
     */
    @Override
    public void preInit(PreInitParams preInitParams) {
        if(params != null){
            params.preInit(preInitParams);
        }
    }

    @Override
    public void init(InitParams initParams) {

        Application application = initParams.getApplication();

        // The crash handler and lifecycle tracking are installed first, so that failures and
        // activity events during the rest of init are already captured.
        CrashHandler.init().setCatchUncaughtExceptions();
        ActivityLifecycle.register(application);

        // The application is stored in the shared data before any later step reads it back, such
        // as the ID lookup below that calls getApplication.
        Plugins.getData().setApplication(application);
        Plugins.getData().setUmid(Plugins.getData().getUmid());

        Log.i("SOLDADOR", "UMID = " + Plugins.getData().getUmid());

        Plugins.getLog().setDebug(Plugins.getUtils().getApkUtils().isDebug());
        // Each listed pair of payment plugins may not both be initialised. The first pair found is
        // rejected with an exception, so init stops before any module is configured.
        if(Plugins.getGooglePay().isInit() && Plugins.getHuaweiPay().isInit()){
            throw new NullPointerException("Google payment module and Huawei module cannot be dependent at the same time");
        }
        if(Plugins.getGooglePay().isInit() && Plugins.getMyCardPay().isInit()){
            throw new NullPointerException("Google payment module and MyCard payment module cannot be dependent at the same time");
        }
        if(Plugins.getHuaweiPay().isInit() && Plugins.getMyCardPay().isInit()){
            throw new NullPointerException("MyCard payment module and Huawei module cannot be dependent at the same time");
        }
        if(Plugins.getGooglePay().isInit() && Plugins.getOneStorePay().isInit()){
            throw new NullPointerException("Google payment module and OneStore payment module cannot be dependent at the same time");
        }
        if(Plugins.getGooglePay().isInit() && Plugins.getSamsungPay().isInit()){
            throw new NullPointerException("Google payment module and samsung payment module cannot be dependent at the same time");
        }

        // A fresh PreInitParams carrying only the application is built here, so the registered
        // implementation's preInit runs even when the caller never called preInit.
        PreInitParams preInitParams = PreInitParams.Builder.bulider().application(application).build();
        if(params != null){
            params.preInit(preInitParams);
        }

        // The extra ID lookup runs only for an implementation whose client type is OVERSEAS. Its
        // result is only logged, and a failure is ignored.
        if(params != null && params.clientType() ==  ClientType.OVERSEAS){

            GoogleIdUtils.getInstance().getGoogleID(Plugins.getData().getApplication(), new InitCallBack<String, String>() {
                @Override
                public void onSuccess(String msg) {
                    Plugins.getLog().d("googleId : "+msg);
                }

                @Override
                public void onFailure(String msg) {

                }
            });
        }

        // On API 21 and above the device-ID library is initialised. Any exception is logged and
        // init goes on, so a device without the ID service still completes startup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                //OAID获取
                JLibrary.InitEntry(application);
                // When the ID arrives, it is stored before the ttg value is computed, which lets
                // the ttg utility read the new OAID from shared data.
                MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                    @Override
                    public void OnIdsAvalid(String oaid) {
                        Plugins.getLog().i("OAID",oaid);
                        Plugins.getData().setOaid(oaid);
                        String ttg = Plugins.getUtils().getTtg().ttg();
                        Plugins.getLog().d("ttg : "+ttg);
                        Plugins.getData().setTtg(ttg);
                    }
                });
                miitHelper.getDeviceIds(application);
            }catch (Exception e){
                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            }
        }

        // initCommon runs before MTA and screen adaptation are set up. Its network chain reports
        // back through callbacks, so those two lines run without waiting for it.
        initCommon(initParams);
        //初始化mta
        CJMTA.Builder.builder().init(application);
        initAutoSize(application);
    }

    /**
     * 打印模块版本号
     */
    private void printModuleVersion(){
        // Maps a readable label to the BuildConfig class of each optional module. Only modules
        // whose class is on the classpath are reported. HashMap gives no fixed order, so the order
        // of entries in the logged string can vary.
        HashMap<String,String> props = new HashMap<>();
        props.put("framework模块","com.soldador.sdk.BuildConfig");
        props.put("Log模块","com.soldador.module.log.impl.BuildConfig");
        props.put("国内ui模块","com.soldador.sdk.domestic.BuildConfig");
        props.put("海外ui模块","com.soldador.sdk.overseas.BuildConfig");
        props.put("facebook模块","com.soldador.module.login.impl.BuildConfig");
        props.put("huawei模块","com.soldador.module.huawei.BuildConfig");
        props.put("google支付模块","com.soldador.module.pay.app.g.impl.BuildConfig");
        props.put("mycard支付模块","com.soldador.module.pay.myCard.BuildConfig");
        props.put("微信支付模块","com.soldador.module.pay.app.w.impl.BuildConfig");
        props.put("支付宝模块","com.soldador.module.pay.app.a.impl.BuildConfig");
        props.put("Firebase模块","com.soldador.mta.impl.firebase.BuildConfig");
        props.put("Appsflyer模块","com.soldador.mta.impl.appsflyer.BuildConfig");
        props.put("极光一键认证模块","com.soldador.module.login.jverification.impl.BuildConfig");
        props.put("调查问卷模块","com.soldador.module.questionnaire.impl.BuildConfig");
        props.put("OPPO模块","com.soldador.module.oppo.overseas.BuildConfig");
        props.put("云试玩模块","com.soldador.module.interflow.BuildConfig");
        props.put("谷歌登陆模块","com.soldador.module.login.google.BuildConfig");
        props.put("onestore支付模块","com.soldador.module.pay.onestore.BuildConfig");
        props.put("samsung支付模块","com.soldador.module.pay.samsung.BuildConfig");

        StringBuilder buffer = new StringBuilder();

        // Each entry is probed on its own. A missing class is skipped at once, and any reflection
        // failure skips just that entry, so one bad module never stops the scan.
        for (Map.Entry<String,String> it : props.entrySet()){
            Class BuildConfig;
            try {
                BuildConfig = Class.forName(it.getValue());
            }catch (Exception e){
                continue;
            }
            try {
                // An instance is created only to read VERSION_NAME through reflection. If the
                // class has no accessible no-arg constructor, the entry produces neither a version
                // nor a flag.
                Object object = BuildConfig.newInstance();

                Field VERSION_NAME = BuildConfig.getDeclaredField("VERSION_NAME");
                VERSION_NAME.setAccessible(true);
                String name = (String) VERSION_NAME.get(object);

                buffer.append(it.getKey()).append(":").append(name).append(";");

                // Sets the global module flags that later code reads, for example
                // __MODULE__.QUESTIONNAIRE in initCommon. The framework, login, and two payment
                // entries have no case, so they are only logged. An example of the output is
                // "label:1.0;label2:2.3;".
                switch (it.getValue()){
                    case "com.soldador.module.log.impl.BuildConfig":
                        __MODULE__.LOG = true;
                        break;
                    case "com.soldador.sdk.domestic.BuildConfig":
                        __MODULE__.DOMESTIC = true;
                        break;
                    case "com.soldador.sdk.overseas.BuildConfig":
                        __MODULE__.OVERSEAS = true;
                        break;
                    case "com.soldador.module.login.impl.BuildConfig":
                        __MODULE__.FACEBOOK = true;
                        break;
                    case "com.soldador.module.huawei.BuildConfig":
                        __MODULE__.HUAWEI = true;
                        break;
                    case "com.soldador.module.pay.app.g.impl.BuildConfig":
                        __MODULE__.GOOGLE = true;
                        break;
                    case "com.soldador.module.pay.myCard.BuildConfig":
                        __MODULE__.MYCARD = true;
                        break;
                    case "com.soldador.module.pay.app.w.impl.BuildConfig":
                        __MODULE__.WECHAT = true;
                        break;
                    case "com.soldador.module.pay.app.a.impl.BuildConfig":
                        __MODULE__.ZHIFUBAO = true;
                        break;
                    case "com.soldador.mta.impl.firebase.BuildConfig":
                        __MODULE__.FIREBASE = true;
                        break;
                    case "com.soldador.mta.impl.appsflyer.BuildConfig":
                        __MODULE__.APPSFLYER = true;
                        break;
                    case "com.soldador.module.login.jverification.impl.BuildConfig":
                        __MODULE__.JIGUANG = true;
                        break;
                    case "com.soldador.module.questionnaire.impl.BuildConfig":
                        __MODULE__.QUESTIONNAIRE = true;
                        break;
                    case "com.soldador.module.oppo.overseas.BuildConfig":
                        __MODULE__.OPPO = true;
                        break;
                    case "com.soldador.module.interflow.BuildConfig":
                        __MODULE__.INTER_FLOW = true;
                        break;
                }
            }catch (Exception ignored){}



        }

        Log.i("SOLDADOR",buffer.toString());
        LogUtils.event("SDK_MODULE_VERSION",buffer.toString());
    }

    /**
     * Takes init through two network steps in order: common init, then server init. Only if both
     * succeed with a 2xx code is the registered implementation initialised with inited set to
     * true. Each of the four failure paths logs a "fail" load event, calls the implementation's
     * init with inited set to false, and passes the message to the caller's callback. On success
     * the caller's callback is not called here.
     */
    private void initCommon(InitParams initParams){

        Application application = initParams.getApplication();
        InitCallBack callBack = initParams.getCallback();

        // The result of one-key login setup is kept as a flag in shared data: 1 for success and 2
        // for failure. It is set from a callback, so it can still hold its earlier value while
        // setup is in progress.
        Plugins.getJiGuangOneKeyLogin().init(application, new OneKeyInitCallBack() {
            @Override
            public void onSuccess(String msg) {
                __COMMON_DATA__._ONE_KEY_INIT_ = 1;
            }

            @Override
            public void onFailure(String msg) {
                __COMMON_DATA__._ONE_KEY_INIT_ = 2;
            }
        });

        // Runs before the common-init request, so the module flags are already set when the
        // success path checks QUESTIONNAIRE.
        printModuleVersion();

        Plugins.getInterflow().initCloud(initParams.getApplication());
        Plugins.getCommon().init(new CommonCallback() {
            @Override
            public void onSuccess(Response response) {
                // Only status codes from 200 to 299 count as success. For example, 204 goes on to
                // server init, while 304 or 500 takes the failure branch with the response's
                // errorMessage.
                if(response.code >= 200 && response.code < 300){

                    LogUtils.event("InitEvent","success");
                    CJMTA.Builder.builder().serverInit(new NetCallBack() {
                        @Override
                        public void onSuccess(Response response) {

                            if(response.code >= 200 && response.code < 300){

                                // The app language is switched only after the server has accepted
                                // init, and before the implementation is initialised.
                                Plugins.getUtils().getLanguageUtils().changeTo(application);

                                MTAUtils.onSDKLoadedEvent("succ");

                                // The questionnaire settings are loaded only when an
                                // implementation is registered and the questionnaire module was
                                // found by printModuleVersion. Their result callbacks do nothing.
                                if(params != null){
                                    initParams.setInited(true);
                                    params.init(initParams);

                                    if(__MODULE__.QUESTIONNAIRE)Plugins.getQuestionnaire().initSetting(new QuestionnaireCallBack() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError(String errorMsg) {

                                        }
                                    });
                                }

                                // The first-open event is logged on every successful server init,
                                // whether or not an implementation is registered.
                                MTAUtils.onSDKFirstopen();

                            }else{

                                MTAUtils.onSDKLoadedEvent("fail");

                                if(params != null) {
                                    initParams.setInited(false);
                                    params.init(initParams);
                                }

                                callBack.onFailure(response.errorMessage);
                            }

                        }

                        @Override
                        public void onFailure(String msg) {

                            MTAUtils.onSDKLoadedEvent("fail");
                            if(params != null) {
                                initParams.setInited(false);
                                params.init(initParams);
                            }
                            callBack.onFailure(msg);
                        }
                    });
                }else{

                    LogUtils.event("InitEvent","failure");

                    MTAUtils.onSDKLoadedEvent("fail");

                    if(params != null) {
                        initParams.setInited(false);
                        params.init(initParams);
                    }

                    callBack.onFailure(response.errorMessage);
                }
            }

            @Override
            public void onFailure(String msg) {
                MTAUtils.onSDKLoadedEvent("fail");
                if(params != null) {
                    initParams.setInited(false);
                    params.init(initParams);
                }
                callBack.onFailure(msg);
            }
        });
    }

    /**
     * The design width comes from the launcher screen setting in the local config. For example,
     * "Portrait" in any letter case gives 720, while "landscape", an empty value or a null value
     * gives 1280. Adaptation then uses mm subunits with dp and sp scaling turned off.
     */
    private void initAutoSize(Application application){

        if(application != null){

            AutoSize.checkAndInit(application);
            AutoSize.initCompatMultiProcess(application);

            boolean directory = false;

            String v = Plugins.getLocalConfig().getValues("com.soldador.sdk.main.launcher.activity.screen");

            if(!TextUtils.isEmpty(v) && v.equalsIgnoreCase("portrait")){
                directory = true;
            }

            // setUseDeviceSize(false) bases adaptation on the usable screen area rather than the
            // full device size.
            AutoSizeConfig.getInstance()
                    .setLog(true)
                    .setDesignWidthInDp(directory ? 720 : 1280)
                    .setUseDeviceSize(false)
                    .getUnitsManager()
                    .setSupportDP(false)
                    .setSupportSP(false)
                    .setSupportSubunits(Subunits.MM);

            // The adapt listener is installed with empty hooks, and custom fragment adaptation is
            // enabled.
            AutoSizeConfig.getInstance().setCustomFragment(true).setOnAdaptListener(new onAdaptListener() {
                @Override
                public void onAdaptBefore(Object target, Activity activity) {
                }

                @Override
                public void onAdaptAfter(Object target, Activity activity) {
                }
            });
        }
    }

    /**
     * The registered implementation always takes priority. The interflow route is used only when
     * none is registered, and the call is dropped if interflow is not integrated either.
     */
    @Override
    public void login(LoginParams loginParams) {

        if(params != null){
            Plugins.getLog().d("params login");
            params.login(loginParams);
        }else{
            if(Plugins.getInterflow().isIntegrated()){
                Plugins.getLog().d("Interflow login");
                Plugins.getInterflow().onLogin(loginParams.callBack);
            }
        }
    }

    @Override
    public void logOut(LogOutParams logOutParams) {
        if(params != null){
            params.logOut(logOutParams);
        }
    }

    @Override
    public void switchAccount(SwitchAccountParams switchAccountParams) {
        if(params != null){
            params.switchAccount(switchAccountParams);
        }
    }

    /**
     * The interflow fallback sends a "personalCenter" custom command with an empty payload and
     * passes the user-source change callback.
     */
    @Override
    public void personalCenter(PersonalCenterParams centerParams) {
        if(params != null){
            Plugins.getLog().d("params personalCenter");
            params.personalCenter(centerParams);
        }else{
            if(Plugins.getInterflow().isIntegrated()){
                Plugins.getLog().d("Interflow personalCenter");
                Plugins.getInterflow().custom("personalCenter","",centerParams.getUserSourceChangeCallback());
            }
        }
    }

    /**
     * The "android_shoppe_type" setting is read as a JSON object keyed by the pay type's string
     * form. For example, {"A":"shop1"} with pay type A requests "shop1". If parsing or the key
     * lookup throws, the original setting value is kept and used as is. An empty result is
     * reported as an error through the callback instead of making a request.
     */
    @Override
    public void productList(ProductParams productParams) {
        String shop_type_json = Plugins.getSettingsConfig().getValues("android_shoppe_type");
        Plugins.getLog().d("params shop_type_json = "+ shop_type_json);
        Plugins.getLog().d("params productParams.getPayType().toString() = "+ productParams.getPayType().toString());

        try {
            JSONObject jsonObject = new JSONObject(shop_type_json);
            shop_type_json = jsonObject.getString(productParams.getPayType().toString());
        }catch (Exception ignored){
        }

        if(TextUtils.isEmpty(shop_type_json)) {
            productParams.getCallBack().onError("Unable to get product list, please check service configuration");
        }else{
            ProductFactory.requestShop(shop_type_json,productParams.getCallBack());
        }
    }

    /**
     * Before delegating, the pay callback is stored in the static __CALLBACK__.PAY_CALLBACK, where
     * other code can reach it. Each new pay call overwrites it.
     */
    @Override
    public void pay(PayParams payParams) {

        if(params != null){
            __CALLBACK__.PAY_CALLBACK = payParams.getCallBack();
            params.pay(payParams);
        }else{

            if(Plugins.getInterflow().isIntegrated()){

                Plugins.getLog().d("Interflow pay");

                // Without an implementation, the order fields are packed into JSON for interflow.
                // If building the JSON throws, the exception is only printed and no payment is
                // sent.
                try{
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("variantId",payParams.getVariantId());
                    jsonObject.put("developerPayload",payParams.getDeveloperPayload());
                    jsonObject.put("serverId",payParams.getServerId());
                    jsonObject.put("serverName",payParams.getServerName());
                    jsonObject.put("regionId",payParams.getRegionId());
                    jsonObject.put("regionName",payParams.getRegionName());
                    jsonObject.put("roleId",payParams.getRoleId());
                    jsonObject.put("roleName",payParams.getRoleName());
                    jsonObject.put("level",payParams.getLevel());

                    Plugins.getInterflow().pay(jsonObject.toString(),payParams.getCallBack(),null,null);
                }catch (JSONException e){
                    ExceptionUtils.printStackTrace(e);
                }
            }
        }
    }

    /**
     * Works the same way as the other pay overload, but also sends the channel product, price,
     * currency and product fields, with the quantity under the key "ruby_quantity". It also passes
     * the user-source and real-name change callbacks to interflow.
     */
    @Override
    public void pay(PayV2Params payV2Params) {

        Plugins.getLog().i("PayV2Params",payV2Params.toString());

        if(params != null){
            __CALLBACK__.PAY_CALLBACK = payV2Params.getCallBack();
            params.pay(payV2Params);
        }else{

            if(Plugins.getInterflow().isIntegrated()){

                Plugins.getLog().d("Interflow payV2");

                try{
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("variantId","");
                    jsonObject.put("developerPayload",payV2Params.getDeveloperPayload());
                    jsonObject.put("serverId",payV2Params.getServerId());
                    jsonObject.put("serverName",payV2Params.getServerName());
                    jsonObject.put("regionId",payV2Params.getRegionId());
                    jsonObject.put("regionName",payV2Params.getRegionName());
                    jsonObject.put("roleId",payV2Params.getRoleId());
                    jsonObject.put("roleName",payV2Params.getRoleName());
                    jsonObject.put("level",payV2Params.getLevel());
                    jsonObject.put("channelProductId",payV2Params.getChannelProductId());
                    jsonObject.put("price",payV2Params.getPrice());
                    jsonObject.put("currency",payV2Params.getCurrency());
                    jsonObject.put("ruby_quantity",payV2Params.getQuantity());
                    jsonObject.put("product_id",payV2Params.getProduct_id());
                    jsonObject.put("product_name",payV2Params.getProduct_name());

                    Plugins.getInterflow().pay(jsonObject.toString(),payV2Params.getCallBack(),payV2Params.getUserSourceChangeCallback(),payV2Params.getRealNameChangeCallback());
                }catch (JSONException e){
                    ExceptionUtils.printStackTrace(e);
                }
            }
        }
    }

    @Override
    public void exit(ExitParams exitParams) {
        if(params != null){
            params.exit(exitParams);
        }
    }

    @Override
    public void share(ShareParams shareParams) {
        if(params != null){
            params.share(shareParams);
        }
    }

    /**
     * Without an implementation this returns UType.NONE rather than null, so getUserExtraInfo can
     * always set a type.
     */
    @Override
    public UType realNameInfo() {

        if(params != null){
            return params.realNameInfo();
        }

        return UType.NONE;
    }

    @Override
    public USource userSourceInfo() {
        if(params != null){
            return params.userSourceInfo();
        }

        return USource.NONE;
    }

    @Override
    public boolean isQuestionnaireShow() {
        return Plugins.getQuestionnaire().isQuestionnaireShow();
    }

    @Override
    public void showQuestionnaire(Context activity) {
        Plugins.getQuestionnaire().showQuestionnaire(activity);
    }

    /**
     * A reward is shown only when the query succeeds with a non-null result. Given a listener, the
     * caller shows it; given none, the payment plugin's own view is used. Failures are ignored.
     */
    @Override
    public void queryReward(final Context activity, final FetchRewardListener listener) {
        Plugins.getGooglePay().queryReward(activity, new CallBack() {
            @Override
            public void onSuccess(Object msg) {
                if(msg != null){

                    if(listener == null){
                        Plugins.getGooglePay().showReward(activity);
                    }else{
                        listener.showReward();
                    }

                }
            }

            @Override
            public void onFailure(Object msg) {

            }
        });
    }

    @Override
    public void sendReward(ICallBack callBack) {
        Plugins.getGooglePay().sendReward(callBack);
    }

    @Override
    public void consumedReward(ICallBack callBack) {
        Plugins.getGooglePay().consumeReward(callBack);
    }

    /**
     * Builds a fresh object on every call from the delegated real-name and user-source values.
     * visitor is true only for USource.VISITER, so it is false when no implementation is
     * registered.
     */
    @Override
    public UserExtraInfo getUserExtraInfo() {
        UserExtraInfo info = new UserExtraInfo();
        UType uType = realNameInfo();
        USource uSource = userSourceInfo();

        info.setUser_type(uType);
        info.setVisitor(uSource == USource.VISITER);

        String cpd_pi = Plugins.getData().get("REAL_NAME_CPD_PI");

        // A missing or empty stored value is normalised so that cpd_pi is never null.
        if(TextUtils.isEmpty(cpd_pi))cpd_pi = "";

        info.setCpd_pi(cpd_pi);
        return info;
    }
}

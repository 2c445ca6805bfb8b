/*
 * Single process-wide registry that hands out one plugin object per kind: each getter creates its
 * plugin on the first call and returns that same object afterwards. Callers then call get() on the
 * plugin to reach the implementation, so whether callers share one implementation depends on the
 * plugin. LogPlugin and the reflective loaders keep the object they produced, while plugins such
 * as ApiPlugin or DataPlugin build a new one on every get(). Every getter is reached through
 * getInstance(), because the constructor is private.
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.supper.internal.base.i.HuaweiInitPlugin;
import com.soldador.sdk.supper.internal.base.l.FacebookLoginPlugin;
import com.soldador.sdk.supper.internal.base.l.GoogleLoginPlugin;
import com.soldador.sdk.supper.internal.base.l.HuaweiLoginPlugin;
import com.soldador.sdk.supper.internal.base.l.JiGuangOnKeyLoginPlugin;
import com.soldador.sdk.supper.internal.base.p.AiliPayPlugin;
import com.soldador.sdk.supper.internal.base.p.GooglePayPlugin;
import com.soldador.sdk.supper.internal.base.p.HuaweiPayPlugin;
import com.soldador.sdk.supper.internal.base.p.MyCardPayPlugin;
import com.soldador.sdk.supper.internal.base.p.OneStorePayPlugins;
import com.soldador.sdk.supper.internal.base.p.OppoPayPlugin;
import com.soldador.sdk.supper.internal.base.p.SamsungPayPlugins;
import com.soldador.sdk.supper.internal.base.p.WeChatPayPlugin;
import com.soldador.sdk.supper.internal.ups.MTACenterPlugin;
import com.soldador.sdk.supper.internal.ups.SettingsCenterPlugin;
import com.soldador.sdk.supper.internal.ups.UserCenterPlugin;
import com.soldador.sdk.supper.internal.ups.channel.ChannelPCallbackPlugin;
import com.soldador.sdk.supper.internal.ups.channel.ChannelPCenterPlugin;
import com.soldador.sdk.supper.internal.ups.channel.ChannelUserCenterPlugin;
import com.soldador.sdk.supper.internal.ups.soldador.SoldaDorPCenterPlugin;

public final class PluginClient{


    /**
     * volatile ensures that a thread which sees a non-null client also sees it fully constructed,
     * which the unlocked first check in getInstance() relies on.
     */
    private static volatile PluginClient client;

    public static PluginClient getInstance(){
        // The first check skips locking once the instance exists; the second check inside the lock
        // stops two threads that both saw null from each creating a client.
        if(client==null){
            synchronized (PluginClient.class){
                if(client==null){
                    // Created once, under the class lock, the first time any caller asks.
                    client=new PluginClient();
                }
            }
        }
        return client;
    }

    /**
     * Private so that getInstance() is the only way to obtain a PluginClient.
     */
    private PluginClient(){

    }
    private ApiPlugin apiPlugin;
    public ApiPlugin getApi(){
        // Caching ApiPlugin does not share the API object, since ApiPlugin.get() builds a new
        // ApiImpl on every call.
        if(apiPlugin==null){
            apiPlugin=new ApiPlugin();
        }
        return apiPlugin;
    }


    private PermissionPlugin permissionPlugin;
    public PermissionPlugin getPermissionPlugin(){
        if(permissionPlugin==null){
            permissionPlugin=new PermissionPlugin();
        }
        return permissionPlugin;
    }

    private LocalConfigPlugin localConfigPlugin;
    public LocalConfigPlugin getLocalConfig(){
        // LocalConfigPlugin and SettingsConfigPlugin inherit name() from Plugin rather than
        // overriding it.
        if(localConfigPlugin==null){
            localConfigPlugin=new LocalConfigPlugin();
        }
        return localConfigPlugin;
    }

    private SettingsConfigPlugin settingsConfigPlugin;
    public SettingsConfigPlugin getSettingsConfig(){
        if(settingsConfigPlugin==null){
            settingsConfigPlugin=new SettingsConfigPlugin();
        }
        return settingsConfigPlugin;
    }

    private DataPlugin dataPlugin;
    public DataPlugin getData(){
        if(dataPlugin==null){
            // DataPlugin, like PermissionPlugin, RequestPlugin and AHPlugin, returns a new
            // implementation on each get(), so only the plugin object is shared.
            dataPlugin=new DataPlugin();
        }
        return dataPlugin;
    }

    private RequestPlugin requestPlugin;
    public RequestPlugin getRequest(){
        if(requestPlugin==null){
            requestPlugin=new RequestPlugin();
        }
        return requestPlugin;
    }

    private AHPlugin ahPlugin;
    public AHPlugin getAhPlugin(){
        if(ahPlugin==null){
            ahPlugin=new AHPlugin();
        }
        return ahPlugin;
    }

    private LogPlugin logPlugin;
    public LogPlugin getLogPlugin(){
        // Because LogPlugin keeps its LogImpl, reusing this one plugin is what gives every caller
        // the same logger.
        if(logPlugin==null){
            logPlugin=new LogPlugin();
        }
        return logPlugin;
    }


    private SharePlugin sharePlugin;
    public SharePlugin getSharePlugin(){
        // The shared SharePlugin remembers a loaded IShare; while loading fails, its get() keeps
        // returning null and retries on each call.
        if(sharePlugin==null){
            sharePlugin=new SharePlugin();
        }
        return sharePlugin;
    }

    private ShopPlugin shopPlugin;
    public ShopPlugin getShopPlugin(){
        if(shopPlugin==null){
            shopPlugin=new ShopPlugin();
        }
        return shopPlugin;
    }

    private QuestionnairePlugin questionnairePlugin;
    public QuestionnairePlugin getQuestionnairePlugin(){
        // QuestionnairePlugin falls back to QuestionnaireAdapter, so its get() yields a non-null
        // object even when the implementation class is absent.
        if(questionnairePlugin==null){
            questionnairePlugin=new QuestionnairePlugin();
        }
        return questionnairePlugin;
    }

    private ChannelUserCenterPlugin channelUserCenterPlugin;
    public ChannelUserCenterPlugin getChannelUserCenterPlugin(){
        if(channelUserCenterPlugin==null){
            channelUserCenterPlugin=new ChannelUserCenterPlugin();
        }
        return channelUserCenterPlugin;
    }

    private UtilsPlugin utilsPlugin;
    public UtilsPlugin getUtilsPlugin(){
        if(utilsPlugin==null){
            utilsPlugin=new UtilsPlugin();
        }
        return utilsPlugin;
    }


    private CommonPlugin commonPlugin;
    public CommonPlugin getCommonPlugin(){
        // CommonPlugin holds no state, so caching it here saves only the allocation of the plugin
        // itself.
        if(commonPlugin==null){
            commonPlugin=new CommonPlugin();
        }
        return commonPlugin;
    }
    private SharedpreferencesPlugin sharedpreferencesPlugin;
    public SharedpreferencesPlugin getSharedpreferencesPlugin(){
        if(sharedpreferencesPlugin==null){
            sharedpreferencesPlugin=new SharedpreferencesPlugin();
        }
        return sharedpreferencesPlugin;
    }
    private UserCenterPlugin userCenterPlugin;
    public UserCenterPlugin getUserCenterPlugin(){
        if(userCenterPlugin==null){
            userCenterPlugin=new UserCenterPlugin();
        }
        return userCenterPlugin;
    }


    private SettingsCenterPlugin settingsCenterPlugin;
    public SettingsCenterPlugin getSettingsCenterPlugin(){
        if(settingsCenterPlugin==null){
            settingsCenterPlugin=new SettingsCenterPlugin();
        }
        return settingsCenterPlugin;
    }

    private ChannelPCenterPlugin channelPCenterPlugin;
    public ChannelPCenterPlugin getChannelPCenterPlugin(){
        if(channelPCenterPlugin==null){
            channelPCenterPlugin=new ChannelPCenterPlugin();
        }
        return channelPCenterPlugin;
    }


    private ChannelPCallbackPlugin channelPCallbackPlugin;
    public ChannelPCallbackPlugin getChannelPCallbackPlugin(){
        if(channelPCallbackPlugin==null){
            channelPCallbackPlugin=new ChannelPCallbackPlugin();
        }
        return channelPCallbackPlugin;
    }


    private SoldaDorPCenterPlugin soldaDorPCenterPlugin;
    public SoldaDorPCenterPlugin getSoldaDorPCenterPlugin(){
        if(soldaDorPCenterPlugin==null){
            soldaDorPCenterPlugin=new SoldaDorPCenterPlugin();
        }
        return soldaDorPCenterPlugin;
    }

    private MMKVPlugin mmkvPlugin;
    /**
     * MMKVPlugin.get() builds a new MMKVImpl each time; the cache here holds only the plugin
     * wrapper.
     */
    public MMKVPlugin getMmkvPlugin(){
        if(mmkvPlugin==null){
            mmkvPlugin=new MMKVPlugin();
        }
        return mmkvPlugin;
    }


    private MTACenterPlugin mtaCenterPlugin;
    public MTACenterPlugin getMtaCenterPlugin(){
        if(mtaCenterPlugin==null){
            mtaCenterPlugin=new MTACenterPlugin();
        }
        return mtaCenterPlugin;
    }

    private FacebookLoginPlugin facebookLoginPlugin;
    public FacebookLoginPlugin getFacebookLoginPlugin() {
        if(facebookLoginPlugin==null){
            facebookLoginPlugin=new FacebookLoginPlugin();
        }
        return facebookLoginPlugin;
    }

    private GoogleLoginPlugin googleLoginPlugin;
    public GoogleLoginPlugin getGoogleLoginPlugin(){
        if(googleLoginPlugin==null){
            googleLoginPlugin=new GoogleLoginPlugin();
        }
        return googleLoginPlugin;
    }
    private JiGuangOnKeyLoginPlugin jiGuangOnKeyLoginPlugin;
    public JiGuangOnKeyLoginPlugin getJiGuangOnKeyLoginPlugin(){
        if(jiGuangOnKeyLoginPlugin==null){
            jiGuangOnKeyLoginPlugin=new JiGuangOnKeyLoginPlugin();
        }
        return jiGuangOnKeyLoginPlugin;
    }
    private MTADataPoolPlugin mtaDataPoolPlugin;

    public  MTADataPoolPlugin getMtaDataPoolPlugin(){
        // MTADataPoolPlugin holds no state; its get() defers to MtaDataPoolImpl.getInstance().
        if(mtaDataPoolPlugin==null){
            mtaDataPoolPlugin=new MTADataPoolPlugin();
        }
        return  mtaDataPoolPlugin;
    }

    private InterflowPlugin interflowPlugin;

    public  InterflowPlugin getInterflowPlugin(){
        // InterflowPlugin caches either the loaded IInterflow or an IinterflowAdapter, so the
        // reflective load on this shared plugin runs only once unless it throws an Error.
        if(interflowPlugin==null){
            interflowPlugin=new InterflowPlugin();
        }
        return  interflowPlugin;
    }

    /**
     * From here on, every field except soldaDorSDKPlugin is package-private, so code in this
     * package can read or replace these fields without going through their getters.
     */
    AiliPayPlugin ailiPayPlugin;

    public AiliPayPlugin getAiliPayPlugin() {
        if(ailiPayPlugin==null){
            ailiPayPlugin=new AiliPayPlugin();
        }
        return  ailiPayPlugin;
    }
    GooglePayPlugin googlePayPlugin;
    public GooglePayPlugin getGooglePayPlugin(){
        if(googlePayPlugin==null){
            googlePayPlugin=new GooglePayPlugin();
        }
        return  googlePayPlugin;
    }

    OppoPayPlugin oppoPayPlugin;
    public OppoPayPlugin getOppoPayPlugin() {
        if(oppoPayPlugin==null){
            oppoPayPlugin=new OppoPayPlugin();
        }
        return  oppoPayPlugin;
    }

    WeChatPayPlugin weChatPayPlugin;
    public WeChatPayPlugin getWeChatPayPlugin(){
        if(weChatPayPlugin==null){
            weChatPayPlugin=new WeChatPayPlugin();
        }
        return  weChatPayPlugin;
    }

    MyCardPayPlugin myCardPayPlugin;
    public MyCardPayPlugin getMyCardPay() {
        if(myCardPayPlugin==null){
            myCardPayPlugin=new MyCardPayPlugin();
        }
        return  myCardPayPlugin;
    }


    private SoldaDorSDKPlugin soldaDorSDKPlugin;

    /**
     * SoldaDorSDKPlugin caches the loaded implementation; another SoldaDorSDKPlugin built elsewhere
     * would load and keep its own separate instance. Its get() may return null.
     */
    public SoldaDorSDKPlugin getSoldaDorSDKPlugin() {
        // A failed load isn't cached, so each get() on this shared plugin repeats the lookup until
        // it succeeds.
        if(soldaDorSDKPlugin==null){
            soldaDorSDKPlugin=new SoldaDorSDKPlugin();
        }
        return  soldaDorSDKPlugin;
    }


    HuaweiLoginPlugin huaweiLoginPlugin;

    public HuaweiLoginPlugin getHuaweiLogin() {
        if(huaweiLoginPlugin==null){
            huaweiLoginPlugin=new HuaweiLoginPlugin();
        }
        return  huaweiLoginPlugin;
    }

    HuaweiPayPlugin huaweiPayPlugin;
    public HuaweiPayPlugin getHuaweiPay() {
        if(huaweiPayPlugin==null){
            huaweiPayPlugin=new HuaweiPayPlugin();
        }
        return  huaweiPayPlugin;
    }

    HuaweiInitPlugin huaweiInitPlugin;
    public HuaweiInitPlugin getHuaweiInit() {
        if(huaweiInitPlugin==null){
            huaweiInitPlugin=new HuaweiInitPlugin();
        }
        return  huaweiInitPlugin;
    }

    OneStorePayPlugins oneStorePayPlugins;

    public OneStorePayPlugins getOneStorePay() {
        if(oneStorePayPlugins==null){
            oneStorePayPlugins=new OneStorePayPlugins();
        }
        return  oneStorePayPlugins;
    }

    SamsungPayPlugins samsungPayPlugins;
    public SamsungPayPlugins getSamsungPay() {
        if(samsungPayPlugins==null){
            samsungPayPlugins=new SamsungPayPlugins();
        }
        return  samsungPayPlugins;
    }

}

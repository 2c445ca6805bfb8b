/*
 * Static facade through which SDK code reaches its pluggable services: networking, logging, stored
 * data, configuration, user and shop centers, logins, payment channels, analytics and more. Each
 * getter calls PluginClient.getInstance() again and returns the result of get() on the matching
 * accessor. Nothing is cached here, so each result reflects whatever PluginClient holds at that
 * moment. RequestImpl relies on getLog() for its failures and SharedpreferencesImpl relies on
 * getData() for the application.
 */
package com.soldador.sdk.supper.client;

import com.soldador.sdk.supper.inter.ah.Iah;
import com.soldador.sdk.supper.inter.api.IAPI;
import com.soldador.sdk.supper.inter.chujiansdk.ISoldaDorSDK;
import com.soldador.sdk.supper.inter.common.ICommon;
import com.soldador.sdk.supper.inter.config.ILocalConfig;
import com.soldador.sdk.supper.inter.config.ISettingsConfig;
import com.soldador.sdk.supper.inter.data.IData;
import com.soldador.sdk.supper.inter.init.IInit;
import com.soldador.sdk.supper.inter.interflow.IInterflow;
import com.soldador.sdk.supper.inter.log.Ilog;
import com.soldador.sdk.supper.inter.login.ILogin;
import com.soldador.sdk.supper.inter.login.IOneKeyLogin;
import com.soldador.sdk.supper.inter.mmkv.IMMKV;
import com.soldador.sdk.supper.inter.mta.pool.MtaDataPoolImpl;
import com.soldador.sdk.supper.inter.net.IRequest;
import com.soldador.sdk.supper.inter.pay.IGooglePay;
import com.soldador.sdk.supper.inter.pay.IHuaweiPay;
import com.soldador.sdk.supper.inter.pay.IOneStorePay;
import com.soldador.sdk.supper.inter.pay.IOppoPay;
import com.soldador.sdk.supper.inter.pay.IPay;
import com.soldador.sdk.supper.inter.pay.ISamsungPay;
import com.soldador.sdk.supper.inter.permission.IPermission;
import com.soldador.sdk.supper.inter.share.IShare;
import com.soldador.sdk.supper.inter.sharedpreferences.ISharedpreferences;
import com.soldador.sdk.supper.inter.ups.server.channel.p.IChannelPayCallback;
import com.soldador.sdk.supper.inter.ups.server.channel.p.IChannelPayCheckout;
import com.soldador.sdk.supper.inter.ups.server.channel.user.IChannelUser;
import com.soldador.sdk.supper.inter.ups.server.mta.IMtaCenter;
import com.soldador.sdk.supper.inter.ups.server.pay.ISoldaDorP;
import com.soldador.sdk.supper.inter.ups.server.questionnaire.IQuestionnaire;
import com.soldador.sdk.supper.inter.ups.server.settings.ISettintgsCenter;
import com.soldador.sdk.supper.inter.ups.server.shop.IShopCenter;
import com.soldador.sdk.supper.inter.ups.server.user.IUserCenter;
import com.soldador.sdk.supper.inter.utils.IUtils;
import com.soldador.sdk.supper.internal.PluginClient;

/**
 * api调用联系服务类
 */
public final class Plugins {

    public static IAPI getApi() {
        return PluginClient.getInstance().getApi().get();
    }

    /**
     * SharedpreferencesImpl reaches the Application through this getter and checks its
     * getApplication() result for null before use.
     */
    public static IData getData() {
        return PluginClient.getInstance().getData().get();
    }

    public static IUtils getUtils() {
        return PluginClient.getInstance().getUtilsPlugin().get();
    }

    /**
     * The returned IRequest comes from PluginClient's request accessor; this class does not choose
     * the implementation.
     */
    public static IRequest getRequest() {
        return PluginClient.getInstance().getRequest().get();
    }

    public static Iah getAhPlugin() {
        return PluginClient.getInstance().getAhPlugin().get();
    }

    public static ILocalConfig getLocalConfig() {
        return PluginClient.getInstance().getLocalConfig().get();
    }

    /**
     * RequestImpl logs every caught network exception through this getter, both from inside OkHttp
     * Callback methods and from the blocking request paths.
     */
    public static Ilog getLog() {
        return PluginClient.getInstance().getLogPlugin().get();
    }

    public static IShare getShare() {
        return PluginClient.getInstance().getSharePlugin().get();
    }

    public static IShopCenter getShop() {
        return PluginClient.getInstance().getShopPlugin().get();
    }

    public static IQuestionnaire getQuestionnaire() {
        return PluginClient.getInstance().getQuestionnairePlugin().get();
    }

    /**
     * The channel getters read three separate accessors: user here, checkout through
     * getChannelPCenterPlugin, and pay callback through getChannelPCallbackPlugin.
     */
    public static IChannelUser getChannelUser(){
        return PluginClient.getInstance().getChannelUserCenterPlugin().get();
    }

    public static ISoldaDorP getSoldaDorP(){
        return PluginClient.getInstance().getSoldaDorPCenterPlugin().get();
    }

    public static IChannelPayCheckout getChannelPayCheckout(){
        return PluginClient.getInstance().getChannelPCenterPlugin().get();
    }

    public static IChannelPayCallback getChannelPayCallback(){
        return PluginClient.getInstance().getChannelPCallbackPlugin().get();
    }

    public static ISharedpreferences getSharedpreferences(){
        return PluginClient.getInstance().getSharedpreferencesPlugin().get();
    }

    public static IUserCenter getUserCenter(){
        return PluginClient.getInstance().getUserCenterPlugin().get();
    }

    /**
     * This getter returns ISettintgsCenter, while getSettingsConfig below returns a separate
     * ISettingsConfig from another accessor.
     */
    public static ISettintgsCenter getSettingsCenterPlugin(){
        return PluginClient.getInstance().getSettingsCenterPlugin().get();
    }

    public static ISettingsConfig getSettingsConfig(){
        return PluginClient.getInstance().getSettingsConfig().get();
    }

    public static ICommon getCommon(){
        return PluginClient.getInstance().getCommonPlugin().get();
    }

    public static IMMKV getMmkv(){
        return PluginClient.getInstance().getMmkvPlugin().get();
    }

    public static IMtaCenter getMtaCenter(){
        return PluginClient.getInstance().getMtaCenterPlugin().get();
    }

    /**
     * The Google, Facebook and Huawei logins all share the ILogin type and differ only in the
     * accessor they read, so callers must choose by getter, not by type.
     */
    public static ILogin getGoogleLogin(){
        return PluginClient.getInstance().getGoogleLoginPlugin().get();
    }

    public static ILogin getFacebookLogin(){
        return PluginClient.getInstance().getFacebookLoginPlugin().get();
    }

    /**
     * One-key login has its own IOneKeyLogin type, read from getJiGuangOnKeyLoginPlugin.
     */
    public static IOneKeyLogin getJiGuangOneKeyLogin(){
        return PluginClient.getInstance().getJiGuangOnKeyLoginPlugin().get();
    }

    /**
     * Unlike the other getters, this one returns the concrete MtaDataPoolImpl class rather than an
     * interface.
     */
    public static MtaDataPoolImpl getMtaDataPool(){
        return PluginClient.getInstance().getMtaDataPoolPlugin().get();
    }

    /**
     * getAiliPay, getWeChatPay and getMyCardPay all return the plain IPay type; the other payment
     * getters return channel-specific interfaces.
     */
    public static IPay getAiliPay(){
       return PluginClient.getInstance().getAiliPayPlugin().get();
    }

    public static IGooglePay getGooglePay(){
        return PluginClient.getInstance().getGooglePayPlugin().get();
    }

    public static IOppoPay getOppoPay(){
        return PluginClient.getInstance().getOppoPayPlugin().get();
    }

    public static IPay getWeChatPay(){
        return PluginClient.getInstance().getWeChatPayPlugin().get();
    }

    /**
     * This reads getMyCardPay() without the Plugin suffix, as do the Huawei, OneStore and Samsung
     * getters below.
     */
    public static IPay getMyCardPay(){
        return PluginClient.getInstance().getMyCardPay().get();
    }

    public static ISoldaDorSDK getSoldaDorSDK(){
        return PluginClient.getInstance().getSoldaDorSDKPlugin().get();
    }

    public static IPermission getPermission(){
        return PluginClient.getInstance().getPermissionPlugin().get();
    }

    public static ILogin getHuaweiLogin(){
        return PluginClient.getInstance().getHuaweiLogin().get();
    }

    public static IHuaweiPay getHuaweiPay(){
        return PluginClient.getInstance().getHuaweiPay().get();
    }

    /**
     * Huawei has three entries here, login, pay and init, each read from its own accessor; IInit
     * appears only in this getter.
     */
    public static IInit getHuaweiInit(){
        return PluginClient.getInstance().getHuaweiInit().get();
    }

    public static IInterflow getInterflow(){
        return PluginClient.getInstance().getInterflowPlugin().get();
    }

    public static IOneStorePay getOneStorePay(){
        return PluginClient.getInstance().getOneStorePay().get();
    }

    public static ISamsungPay getSamsungPay(){
        return PluginClient.getInstance().getSamsungPay().get();
    }



}

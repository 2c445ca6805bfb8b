/*
 * Takes analytics events that the SDK reports through the on…Event and default-event methods, and
 * stores each one as a record in the MTA data pool. It can also forward the event's JSON to every
 * channel that ChannelDistributionManager lists. Every public handler calls builder.build() and
 * passes the result to insertData. insertData builds an IMtaData record. When
 * __COMMON_DATA__._HAVE_MTA_CHANNEL_ is true, it calls channelDistribution, which picks one IMTA
 * method by lowercased category and calls it on each channel. It then inserts the record into
 * Plugins.getMtaDataPool(). All callers share one instance from getInstance, and the channel list
 * is re-read from the manager on each call.
 */
package com.soldador.sdk.mta.impl;

import android.app.Application;
import android.util.Log;

import com.soldador.sdk.data.__COMMON_DATA__;
import com.soldador.sdk.mta.event.AccountLogoutEvent;
import com.soldador.sdk.mta.event.AppVersionCheckRequestedEvent;
import com.soldador.sdk.mta.event.CustomizedEvent;
import com.soldador.sdk.mta.event.GameBackgroundSwitchedEvent;
import com.soldador.sdk.mta.event.GameForegroundSwitchedEvent;
import com.soldador.sdk.mta.event.GameLevelChangedEvent;
import com.soldador.sdk.mta.event.GameServerListedEvent;
import com.soldador.sdk.mta.event.GameServerLoggedinEvent;
import com.soldador.sdk.mta.event.GameTaskMovedEvent;
import com.soldador.sdk.mta.event.GameUnionUserJoinedEvent;
import com.soldador.sdk.mta.event.GravitationCheckedEvent;
import com.soldador.sdk.mta.event.LoggedinEvent;
import com.soldador.sdk.mta.event.LoginPageDisplayRequestedEvent;
import com.soldador.sdk.mta.event.LoginPageDisplayedEvent;
import com.soldador.sdk.mta.event.LoginRealNamePageDisplayedEvent;
import com.soldador.sdk.mta.event.NoticePageDisplayedEvent;
import com.soldador.sdk.mta.event.PayMethodConfirmedEvent;
import com.soldador.sdk.mta.event.PayPageDisplayRequestedEvent;
import com.soldador.sdk.mta.event.PayPageDisplayedEvent;
import com.soldador.sdk.mta.event.PayRealNamePageDisplayedEvent;
import com.soldador.sdk.mta.event.PayRequestedEvent;
import com.soldador.sdk.mta.event.RegisterPageDisplayRequestedEvent;
import com.soldador.sdk.mta.event.RegisterPageDisplayedEvent;
import com.soldador.sdk.mta.event.RegisteredEvent;
import com.soldador.sdk.mta.event.ResourceLoadingRequestedEvent;
import com.soldador.sdk.mta.event.ResourceServerVisitRequestedEvent;
import com.soldador.sdk.mta.event.ResourceUpdateStartedEvent;
import com.soldador.sdk.mta.event.ResourceUpdatedEvent;
import com.soldador.sdk.mta.event.RoleCreatedEvent;
import com.soldador.sdk.mta.event.RoleLoggedinEvent;
import com.soldador.sdk.mta.event.RoleLoginRequestedEvent;
import com.soldador.sdk.mta.event.RoleLogoutEvent;
import com.soldador.sdk.mta.event.SDKActivatedAfterEvent;
import com.soldador.sdk.mta.event.SDKActivatedEvent;
import com.soldador.sdk.mta.event.SDKLoadedEvent;
import com.soldador.sdk.mta.event.SplashStartRequestedEvent;
import com.soldador.sdk.mta.event.UserAgreementPageDisplayedEvent;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.imta.inter.IMTA;
import com.soldador.sdk.mta.net.ChannelDistributionManager;
import com.soldador.sdk.mta.platform.IMta;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.log.Ilog;
import com.soldador.sdk.supper.inter.mta.IMtaData;
import com.soldador.sdk.utils.ExceptionUtils;

import java.util.List;

/**
 * MTA事件上报内部类。
 */
public class SoldaDorMTAInternal implements IMta {

    /**
     * Used as the log tag for both the Ilog path and the android.util.Log fallback in insertData.
     */
    private static final String TAG = "SoldaDorMTAInternal";

    private static int count = 0;

    /**
     * volatile makes a thread that reads a non-null value here also see the fully constructed
     * object, which double-checked locking in getInstance needs.
     */
    private static volatile SoldaDorMTAInternal soldaDorMTAInternal = null;

    /**
     * Lazily creates the shared instance on the first call and returns that same object on every
     * later call.
     */
    public static SoldaDorMTAInternal getInstance(){
        // The unlocked check lets calls made after creation skip the lock entirely.
        if (soldaDorMTAInternal == null){
            synchronized (SoldaDorMTAInternal.class){
                // The second check under the lock stops two threads that both saw null above from
                // each creating an instance.
                if (soldaDorMTAInternal == null){
                    soldaDorMTAInternal = new SoldaDorMTAInternal();
                }
            }
        }
        return soldaDorMTAInternal;
    }


    /**
     * Calls init on each channel in list order, skipping null entries. A null or empty list makes
     * this a no-op. This class does not check that init ran before channelDistribution forwards
     * events to the same channels.
     */
    @Override
    public void init(Application application) {
        List<IMTA> channelDistributionList = ChannelDistributionManager.getInstance().getChannelDistributionList();
        if (channelDistributionList != null && channelDistributionList.size() > 0){
            for (IMTA imta:channelDistributionList){
                if (imta != null){
                    imta.init(application);
                }
            }
        }

    }

    /**
     * build() is inside the try, so a failing build or a null builder is logged and swallowed
     * instead of reaching the caller. insertData already catches its own failures, so this catch
     * mainly covers build().
     */
    @Override
    public void onCustomizedEvent(CustomizedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }
    }

    /**
     * Whether channels see this event depends on the category the built event reports. If it
     * lowercases to "sdkactivatedevent", each channel gets onSDKActivatedEvent. Any other category
     * goes to onCustomizedEvent.
     */
    @Override
    public void onSDKActivatedEvent(SDKActivatedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));

        }
    }

    /**
     * channelDistribution has no "sdkactivatedafterevent" label. Unless this event's category
     * lowercases to another listed label, forwarding reaches channels through the default
     * onCustomizedEvent.
     */
    @Override
    public void onSDKActivatedAfterEvent(SDKActivatedAfterEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }
    }

    @Override
    public void onSDKLoadedEvent(SDKLoadedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }
    }

    @Override
    public void onRegisterPageDisplayRequestedEvent(RegisterPageDisplayRequestedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }
    }

    @Override
    public void onRegisterPageDisplayedEvent(RegisterPageDisplayedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }
    }

    /**
     * A category of "RegisteredEvent" is routed to IMTA.onRegisteredEvent. The separate "register"
     * label, used for "Register", goes to onRegister instead.
     */
    @Override
    public void onRegisteredEvent(RegisteredEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }
    }

    @Override
    public void onLoginPageDisplayRequestedEvent(LoginPageDisplayRequestedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }
    }

    @Override
    public void onLoginPageDisplayedEvent(LoginPageDisplayedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }
    }

    /**
     * Same build-then-insert pattern. Pooling happens whatever the category, while forwarding
     * depends on the flag in insertData and the labels in channelDistribution.
     */
    @Override
    public void onLoggedinEvent(LoggedinEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onNoticePageDisplayedEvent(NoticePageDisplayedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onAccountLogoutEvent(AccountLogoutEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }
    }

    @Override
    public void onPayRequestedEvent(PayRequestedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onPayPageDisplayRequestedEvent(PayPageDisplayRequestedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onPayPageDisplayedEvent(PayPageDisplayedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onPayMethodConfirmedEvent(PayMethodConfirmedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onGravitationCheckedEvent(GravitationCheckedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    /**
     * channelDistribution has no "useragreementpagedisplayedevent" label, so a category with that
     * lowercase form is forwarded through onCustomizedEvent.
     */
    @Override
    public void onUserAgreementPageDisplayedEvent(UserAgreementPageDisplayedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    /**
     * channelDistribution has no "loginrealnamepagedisplayedevent" label, so such a category
     * reaches channels only through the default branch.
     */
    @Override
    public void onLoginRealNamePageDisplayedEvent(LoginRealNamePageDisplayedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    /**
     * channelDistribution has no "payrealnamepagedisplayedevent" label, so such a category reaches
     * channels only through the default branch.
     */
    @Override
    public void onPayRealNamePageDisplayedEvent(PayRealNamePageDisplayedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onSplashStartRequestedEvent(SplashStartRequestedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }
    }

    @Override
    public void onResourceServerVisitRequestedEvent(ResourceServerVisitRequestedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onAppVersionCheckRequestedEvent(AppVersionCheckRequestedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onResourceLoadingRequestedEvent(ResourceLoadingRequestedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onResourceUpdateStartedEvent(ResourceUpdateStartedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onResourceUpdatedEvent(ResourceUpdatedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onGameServerLoggedinEvent(GameServerLoggedinEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onGameServerListedEvent(GameServerListedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onRoleCreatedEvent(RoleCreatedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onRoleLoggedinEvent(RoleLoggedinEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onRoleLoginRequestedEvent(RoleLoginRequestedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onRoleLogoutEvent(RoleLogoutEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    /**
     * A category "GameBackgroundSwitchedEvent" lowercases to "gamebackgroundswitchedevent" and
     * reaches onGameBackgroundSwitchedEvent on each channel.
     */
    @Override
    public void onGameBackgroundSwitchedEvent(GameBackgroundSwitchedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }
    }

    @Override
    public void onGameForegroundSwitchedEvent(GameForegroundSwitchedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onGameLevelChangedEvent(GameLevelChangedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }

    @Override
    public void onGameUnionUserJoinedEvent(GameUnionUserJoinedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }
    }

    /**
     * This is the last of the try-wrapped handlers. The default-event methods below share the
     * build-and-insert path but lack the try.
     */
    @Override
    public void onGameTaskMovedEvent(GameTaskMovedEvent.Builder builder) {
        try {
            insertData(builder.build());
        } catch (Exception ex) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(ex));
        }

    }


    //****************************************************************************************************************
    // 渠道默认事件
    //****************************************************************************************************************
    @Override
    public void onFirstopen(CustomizedEvent.Builder builder) {
        // There is no try here. An exception from build(), or a null builder, propagates to the
        // caller. Failures inside insertData are still caught and logged there.
        insertData(builder.build());
    }

    /**
     * "ResourceDownloadBegins" matches the "resourcedownloadbegins" label only if the built
     * event's category lowercases to exactly that text. Otherwise it goes to onCustomizedEvent.
     */
    @Override
    public void onResourceDownloadBegins(CustomizedEvent.Builder builder) {
        insertData(builder.build());
    }

    @Override
    public void onResourceDownloadComplete(CustomizedEvent.Builder builder) {
        insertData(builder.build());
    }


    /**
     * The "register" label is distinct from "registeredevent". A category "Register" goes to
     * IMTA.onRegister.
     */
    @Override
    public void onRegister(CustomizedEvent.Builder builder) {
        insertData(builder.build());
    }


    @Override
    public void onLoginGame(CustomizedEvent.Builder builder) {
        insertData(builder.build());
    }



    /**
     * Forwarding to onChooseProfession needs a category whose lowercase form is exactly
     * "chooseprofession". A category such as "ChooseProfessionEvent" would fall to the default
     * branch.
     */
    @Override
    public void onChooseProfession(CustomizedEvent.Builder builder) {
        insertData(builder.build());
    }



    /**
     * channelDistribution has no "rolecreated" label. A category "RoleCreated" would be forwarded
     * through onCustomizedEvent, while "RoleCreatedEvent" would reach onRoleCreatedEvent.
     */
    @Override
    public void onRoleCreated(CustomizedEvent.Builder builder) {
        insertData(builder.build());
    }

    /**
     * "gameunionjoined" and "gameunionuserjoinedevent" are separate labels, calling
     * onGameUnionJoined and onGameUnionUserJoinedEvent respectively.
     */
    @Override
    public void onGameUnionJoined(CustomizedEvent.Builder builder) {
        insertData(builder.build());
    }

    /**
     * A category "FirstPurchase" reaches onFirstPurchase. "PurchaseEvent" reaches onPurchaseEvent
     * instead.
     */
    @Override
    public void onFirstPurchase(CustomizedEvent.Builder builder) {
        insertData(builder.build());
    }

    /**
     * A category "RealmLevel" lowercases to "realmlevel" and reaches onRealmLevel on each channel.
     */
    @Override
    public void onRealmLevel(CustomizedEvent.Builder builder) {
        insertData(builder.build());
    }
    //****************************************************************************************************************



    private void insertData(EventImpl event) {
        // This is read once and may be null. Each log call below then falls back to
        // android.util.Log with the same TAG.
        Ilog log = Plugins.getLog();
        try {
            // The pooled record carries category, uuid, JSON payload and a type marker. toJson()
            // is called here and again for forwarding, so the stored string and the forwarded
            // string come from two separate calls.
            IMtaData data = new IMtaData();
            data.category = event.getCategory();
            data.uuid = event.getUuid();
            data.data = event.toJson();
            // Both branches below assign type again, so the value stored is set by the flag alone.
            // false gives "MTA_CHANNEL", true gives "MTA".
            data.type = "MTA";
            // When the flag is false, the event is only pooled and no channel method is called.
            // Channels are reached only on the true branch.
            if (!__COMMON_DATA__._HAVE_MTA_CHANNEL_){
                data.type = "MTA_CHANNEL";
            }else {
                data.type = "MTA";

                // Forwarding runs before the pool insert. An exception from any channel is logged
                // here, and this event is still stored in the pool.
                try {
                    channelDistribution(event.getCategory(),event.toJson());
                } catch (Exception ex) {
                    // A null Ilog falls back to the platform logger, so a forwarding failure is
                    // still recorded.
                    if (log == null) {
                        Log.e(TAG, "channelDistribution" + ExceptionUtils.printStackTrace(ex));
                    } else {
                        log.e(TAG, "channelDistribution" + ExceptionUtils.printStackTrace(ex));
                    }
                }
            }
            // This line is reached when building the record succeeded, whether or not channel
            // forwarding succeeded.
            Plugins.getMtaDataPool().inser(data);
        } catch (Exception ex) {
            // A failure in getCategory, toJson or the pool insert ends here. The record is not
            // stored, and the caller gets no exception.
            if (log == null) {
                Log.e(TAG, "insertData" + ExceptionUtils.printStackTrace(ex));
            } else {
                log.e(TAG, "insertData" + ExceptionUtils.printStackTrace(ex));
            }
        }

    }

    /**
     *  统一进行渠道分发
     * @param category 事件类别
     * @param event 事件JSON数据
     */
    public void channelDistribution(String category, String event){

        // Matching uses the lowercased category, so "SDKActivatedEvent" and "sdkactivatedevent"
        // both reach the same case, and every case label must be written entirely in lower case or
        // it can never match. A null category throws here. insertData catches that, and the event
        // is then pooled but not forwarded.
        switch (category.toLowerCase()){
            // SDK初始化完成
            case "sdkactivatedevent":
                // Each case walks the list without the null checks that init makes, so a null list
                // or a null entry throws. Through insertData, the event is still pooled.
                // Channels are called in list order, and an exception from one stops the channels
                // after it.
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    // Each channel receives the same JSON string that was passed in. The category
                    // itself is not passed on.
                    imta.onSDKActivatedEvent(event);
                }
                break;

            // 注册完成
            case "registeredevent":
                // The label must match the whole lowercased category. "RegisteredEvent" matches
                // here, but "Registered" would fall to the default branch.
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onRegisteredEvent(event);
                }

                break;
            // 登录完成
            case "loggedinevent" :
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onLoggedinEvent(event);
                }
                break;
            // 注销
            case "accountlogoutevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onAccountLogoutEvent(event);
                }
                break;
            // 支付完成
            case "purchaseevent":
                // No handler in this class is named for PurchaseEvent. This label is reached by
                // any event whose category lowercases to "purchaseevent", including one sent
                // through onCustomizedEvent or a direct call to this public method.
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onPurchaseEvent(event);
                }
                break;
            // 请求支付页面
            case "paypagedisplayrequestedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onPayPageDisplayRequestedEvent(event);
                }
                break;
            // 选择服务器
            case "gameserverlistedevent":
                // "gameserverlistedevent" and "gameserverloggedinevent" are separate steps, and
                // each calls its own IMTA method.
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onGameServerListedEvent(event);
                }
                break;
            // 选择服务器，登录服务器
            case "gameserverloggedinevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onGameServerLoggedinEvent(event);
                }
                break;
            // 创建角色
            case "rolecreatedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onRoleCreatedEvent(event);
                }
                break;
            // Labels from here to "realmlevel" have no "event" suffix. They match categories such
            // as "ChooseProfession", "FirstPurchase" and "RealmLevel" after lowercasing.
            case "chooseprofession":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onChooseProfession(event);
                }
                break;
            case "firstpurchase":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onFirstPurchase(event);
                }
                break;
            case "realmlevel":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onRealmLevel(event);
                }
                break;
            case "sdkloadedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onSDKLoadedEvent(event);
                }
                break;
            case "registerpagedisplayrequestedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onRegisterPageDisplayRequestedEvent(event);
                }
                break;
            case "registerpagedisplayedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onRegisterPageDisplayedEvent(event);
                }
                break;
            case "loginpagedisplayrequestedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onLoginPageDisplayRequestedEvent(event);
                }
                break;
            case "loginpagedisplayedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onLoginPageDisplayedEvent(event);
                }
                break;
            case "noticepagedisplayedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onNoticePageDisplayedEvent(event);
                }
                break;
            case "paymethodconfirmedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onPayMethodConfirmedEvent(event);
                }
                break;
            case "paypagedisplayedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onPayPageDisplayedEvent(event);
                }
                break;
            case "payrequestedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onPayRequestedEvent(event);
                }
                break;
            case "appversioncheckrequestedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onAppVersionCheckRequestedEvent(event);
                }
                break;
            // The three resource-related labels ("resourcedownloadbegins",
            // "resourceloadingrequestedevent", "resourcedownloadcomplete") each call a different
            // IMTA method, so near-identical categories must stay spelled exactly.
            case "resourcedownloadbegins":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onResourceDownloadBegins(event);
                }
                break;
            case "resourceloadingrequestedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onResourceLoadingRequestedEvent(event);
                }
                break;
            case "resourcedownloadcomplete":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onResourceDownloadComplete(event);
                }
                break;
            case "resourceservervisitrequestedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onResourceServerVisitRequestedEvent(event);
                }
                break;
            case "gravitationcheckedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onGravitationCheckedEvent(event);
                }
                break;
            case "splashstartrequestedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onSplashStartRequestedEvent(event);
                }
                break;
            case "resourceupdatestartedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onResourceUpdateStartedEvent(event);
                }
                break;
            case "resourceupdatedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onResourceUpdatedEvent(event);
                }
                break;
            case "roleloginrequestedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onRoleLoginRequestedEvent(event);
                }
                break;
            case "roleloggedinevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onRoleLoggedinEvent(event);
                }
                break;
            case "rolelogoutevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onRoleLogoutEvent(event);
                }
                break;
            // This label requires the full "gameunionuserjoinedevent" text. The shorter
            // "gameunionjoined" further down is a separate case.
            case "gameunionuserjoinedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onGameUnionUserJoinedEvent(event);
                }
                break;
            case "gameforegroundswitchedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onGameForegroundSwitchedEvent(event);
                }
                break;
            case "gamebackgroundswitchedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onGameBackgroundSwitchedEvent(event);
                }
                break;
            case "gametaskmovedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onGameTaskMovedEvent(event);
                }
                break;
            case "gamelevelchangedevent":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onGameLevelChangedEvent(event);
                }
                break;
            // 默认自定义事件
            case "register":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onRegister(event);
                }
                break;
            case "logingame":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                     imta.onLoginGame(event);
                }
                break;
            case "gameunionjoined":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onGameUnionJoined(event);
                }
                break;

            // A category "FirstOpen" or "firstopen" lowercases to "firstopen" and reaches
            // onFirstopen.
            case "firstopen":
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onFirstopen(event);
                }
                break;
            //自定义事件
            default:
                // Any category without a label, such as one lowercasing to
                // "useragreementpagedisplayedevent", is forwarded through onCustomizedEvent. A
                // misspelled label likewise sends its category here rather than failing.
                for (IMTA imta:ChannelDistributionManager.getInstance().getChannelDistributionList()){
                    imta.onCustomizedEvent(event);
                }
                break;
        }

    }
}

/*
 * Holds one shared Tracker and drives analytics channel setup. Builder.serverInit stores the
 * caller's callback, marks every event to be sent, then finds which channel classes are present
 * and asks the MTA center for their rules. A 2xx reply is parsed into the APPSFLYER and FIREBASE
 * event lists, which are cached and applied; any other reply sets both up from their cached data.
 * The stored callback hears success on every reply and failure only when the request itself fails,
 * which also reopens the guard for another try. Builder also writes game and role fields into
 * Plugins data and returns the same Tracker as getInstance.
 */
package com.soldador.sdk.mta.client;

import android.app.Application;

import com.soldador.sdk.bean.sdksettings.MtaSettingConfigBean;
import com.soldador.sdk.data.__COMMON_DATA__;
import com.soldador.sdk.mta.firmware.__CHANNEL__CLASSPATH__;
import com.soldador.sdk.mta.status.EventStatisticsStatus;
import com.soldador.sdk.mta.status.StatusSetting;
import com.soldador.sdk.mta.track.Tracker;
import com.soldador.sdk.mta.utils.APPSFLYEREventUtils;
import com.soldador.sdk.mta.utils.FIREBASEEventUtils;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.supper.inter.callback.NetCallBack;
import com.soldador.sdk.supper.inter.net.Response;
import com.soldador.sdk.utils.ExceptionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CJMTA {
    private static final String TAG = "CJMTA";
    /**
     * Guards getChannelSettings and is reset by onFailure. It is set before the reply arrives, so
     * a second call while a request is pending sends nothing.
     */
    private static boolean channelSettingsInit = false; // 获取用户渠道设置状态
    /**
     * It is volatile so the double-checked creation in getInstance hands other threads a fully
     * built Tracker.
     */
    private static volatile Tracker tracker;
    /**
     * Builder.serverInit sets this, and requestChannelSettings reads it on every outcome, so it
     * must be set before a fetch runs.
     */
    private static CallBack callBack;

    private CJMTA() {}

    public static Tracker getInstance() {
        if (tracker == null) {
            synchronized (CJMTA.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a Tracker.
                if (tracker == null) {
                    tracker = new Tracker();
                }
            }
        }
        return tracker;
    }
    /**
     * Every event is first set to be sent. Channel rules are fetched after that, and only the
     * first call, or the next one after a fetch failed at the network, gets past the
     * channelSettingsInit guard.
     */
    private static void serverInit() {
        StatusSetting.setAllSend();
        getChannelSettings();
    }

    // 默认全部发送
    private static void getSetting(CallBack callBack) {
        StatusSetting.setAllSend();
        // This answers the callback passed in, not the stored callBack field, with an empty 200
        // Response.
        callBack.onSuccess(new Response(200, "", ""));
    }

    /**
     * Runs once per process. The flag is set as soon as the request is started and cleared when
     * that request fails at the network, so a later call asks again.
     */
    public static void getChannelSettings() {
        if (!channelSettingsInit) {
            Plugins.getLog().i(TAG, "getChannelSettings");
            List<String> channelNames = new ArrayList<>();
            // Each listed class path that loads adds one channel name; a class that is not on the
            // classpath is skipped by the empty catch.
            for (String classpath: __CHANNEL__CLASSPATH__._CLASSPATHS_) {
                try {
                    Class<?> aClass = Class.forName(classpath);
                    if (aClass != null) {
                        // The name is the simple class name cut at its first underscore, e.g.
                        // com.x.ABC_Channel gives ABC_Channel and then ABC; a name with no
                        // underscore is kept whole.
                        channelNames.add(classpath.substring(classpath.lastIndexOf(".") + 1).split("_")[0]);
                    }
                } catch (ClassNotFoundException e) {
                }
            }
            channelSettingsInit = true;
            requestChannelSettings(channelNames);
        }
    }

    static private void requestChannelSettings(List<String> channelNames) {
        // With no channel class present nothing is requested: the caller is told success and
        // _HAVE_MTA_CHANNEL_ is cleared.
        if (channelNames.size() == 0) {
            callBack.onSuccess(new Response(200, "", ""));
            __COMMON_DATA__._HAVE_MTA_CHANNEL_ = false;
            return;
        }
        Plugins.getLog().i(TAG, "MTA channelName  : " + channelNames.toString());
        // The names are only logged and counted; the rules request itself takes no channel list.
        Plugins.getMtaCenter().rules(new NetCallBack() {
            @Override
            public void onSuccess(Response response) {
                int code = response.code;
                String body = response.body;
                // Only 2xx bodies are parsed; a reply such as 304 or 500 takes the else branch.
                if (code >= 200 && code < 300) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // org.json's getJSONArray throws rather than returning null when a key is
                        // missing or is not an array. A body lacking APPSFLYER or FIREBASE
                        // therefore lands in the catch, with nothing cached and _HAVE_MTA_CHANNEL_
                        // left as it was.
                        JSONArray apps = jsonObject.getJSONArray("APPSFLYER");
                        JSONArray fbs = jsonObject.getJSONArray("FIREBASE");
                        if (apps != null) {
                            // Each list is stored with putCache and then applied with init, both
                            // from the same JSON text.
                            APPSFLYEREventUtils.putCache(apps.toString());
                            APPSFLYEREventUtils.init(apps.toString());
                        }
                        if (fbs != null) {
                            FIREBASEEventUtils.putCache(fbs.toString());
                            FIREBASEEventUtils.init(fbs.toString());
                        }
                        __COMMON_DATA__._HAVE_MTA_CHANNEL_ = true;
                    } catch (JSONException e) {
                        Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                    }
                } else {
                    // A non-2xx reply still counts as having channels: each utility is set up
                    // through cacheDataInit instead of from fresh rules.
                    APPSFLYEREventUtils.cacheDataInit();
                    FIREBASEEventUtils.cacheDataInit();
                    __COMMON_DATA__._HAVE_MTA_CHANNEL_ = true;
                }
                // Reached after every onSuccess path, including a JSON parse failure, so the
                // caller sees success even when no new rules were applied.
                CJMTA.callBack.onSuccess(new Response(200, "", ""));
            }

            @Override
            public void onFailure(String response) {
                super.onFailure(response);
                // Cleared so the next getChannelSettings call asks again; the caller gets the raw
                // failure text.
                channelSettingsInit = false;
                CJMTA.callBack.onFailure(response);
            }
        });
    }

    // 分析返回的设置，判断哪些数据上报，哪些数据本地存储
    private static void analysisSettings(MtaSettingConfigBean bean) {
        // Starts from nothing sent, so only the categories listed in the bean's parts end up
        // enabled.
        StatusSetting.setNone();
        for (MtaSettingConfigBean.PartsBean part : bean.getParts()) {
            String category = part.getCategory();
            Plugins.getLog().d(TAG, "category : " + category);
            setEventCollectionStatus(category);
        }
    }

    // 匹配设置事件的采集状态
    private static void setEventCollectionStatus(String category) {
        // A category matching no case changes nothing, while a null category throws
        // NullPointerException, as any switch on a null String does.
        switch (category) {
            case "SDKLoadedEvent":
                EventStatisticsStatus.EventsStatus.sdkLoadedEvent = EventStatisticsStatus.SDKLoadedEvent.ANALYSIS_YES_SNED;
                break;
            case "SDKActivatedEvent":
                EventStatisticsStatus.EventsStatus.sdkActivatedEvent = EventStatisticsStatus.SDKActivatedEvent.ANALYSIS_YES_SNED;
                break;
            case "SplashStartRequestedEvent":
                EventStatisticsStatus.EventsStatus.splashStartRequestedEvent = EventStatisticsStatus.SplashStartRequestedEvent.ANALYSIS_YES_SNED;
                break;
            case "AppVersionCheckRequestedEvent":
                EventStatisticsStatus.EventsStatus.appVersionCheckRequestedEvent = EventStatisticsStatus.AppVersionCheckRequestedEvent.ANALYSIS_YES_SNED;
                break;
            case "ResourceServerVisitRequestedEvent":
                EventStatisticsStatus.EventsStatus.resourceServerVisitRequestedEvent = EventStatisticsStatus.ResourceServerVisitRequestedEvent.ANALYSIS_YES_SNED;
                break;
            case "ResourceLoadingRequestedEvent":
                EventStatisticsStatus.EventsStatus.resourceLoadingRequestedEvent = EventStatisticsStatus.ResourceLoadingRequestedEvent.ANALYSIS_YES_SNED;
                break;
            case "ResourceUpdateStartedEvent":
                EventStatisticsStatus.EventsStatus.resourceUpdateStartedEvent = EventStatisticsStatus.ResourceUpdateStartedEvent.ANALYSIS_YES_SNED;
                break;
            case "ResourceUpdatedEvent":
                EventStatisticsStatus.EventsStatus.resourceUpdatedEvent = EventStatisticsStatus.ResourceUpdatedEvent.ANALYSIS_YES_SNED;
                break;
            case "GravitationCheckedEvent":
                EventStatisticsStatus.EventsStatus.gravitationCheckedEvent = EventStatisticsStatus.GravitationCheckedEvent.ANALYSIS_YES_SNED;
                break;
            case "LoginPageDisplayRequestedEvent":
                EventStatisticsStatus.EventsStatus.loginPageDisplayRequestedEvent = EventStatisticsStatus.LoginPageDisplayRequestedEvent.ANALYSIS_YES_SNED;
                break;
            case "LoginPageDisplayedEvent":
                EventStatisticsStatus.EventsStatus.loginPageDisplayedEvent = EventStatisticsStatus.LoginPageDisplayedEvent.ANALYSIS_YES_SNED;
                break;
            case "NoticePageDisplayedEvent":
                EventStatisticsStatus.EventsStatus.noticePageDisplayedEvent = EventStatisticsStatus.NoticePageDisplayedEvent.ANALYSIS_YES_SNED;
                break;
            case "RegisterPageDisplayRequestedEvent":
                EventStatisticsStatus.EventsStatus.registerPageDisplayRequestedEvent = EventStatisticsStatus.RegisterPageDisplayRequestedEvent.ANALYSIS_YES_SNED;
                break;
            case "RegisterPageDisplayedEvent":
                EventStatisticsStatus.EventsStatus.registerPageDisplayedEvent = EventStatisticsStatus.RegisterPageDisplayedEvent.ANALYSIS_YES_SNED;
                break;
            case "RegisteredEvent":
                EventStatisticsStatus.EventsStatus.registeredEvent = EventStatisticsStatus.RegisteredEvent.ANALYSIS_YES_SNED;
                break;
            case "LoggedinEvent":
                EventStatisticsStatus.EventsStatus.loggedinEvent = EventStatisticsStatus.LoggedinEvent.ANALYSIS_YES_SNED;
                break;
            case "AccountLogoutEvent":
                EventStatisticsStatus.EventsStatus.accountLogoutEvent = EventStatisticsStatus.AccountLogoutEvent.ANALYSIS_YES_SNED;
                break;
            case "RoleCreatedEvent":
                EventStatisticsStatus.EventsStatus.roleCreatedEvent = EventStatisticsStatus.RoleCreatedEvent.ANALYSIS_YES_SNED;
                break;
            case "RoleLoginRequestedEvent":
                EventStatisticsStatus.EventsStatus.roleLoginRequestedEvent = EventStatisticsStatus.RoleLoginRequestedEvent.ANALYSIS_YES_SNED;
                break;
            case "RoleLoggedinEvent":
                EventStatisticsStatus.EventsStatus.roleLoggedinEvent = EventStatisticsStatus.RoleLoggedinEvent.ANALYSIS_YES_SNED;
                break;
            case "RoleLogoutEvent":
                EventStatisticsStatus.EventsStatus.roleLogoutEvent = EventStatisticsStatus.RoleLogoutEvent.ANALYSIS_YES_SNED;
                break;
            case "GameUnionUserJoinedEvent":
                EventStatisticsStatus.EventsStatus.gameUnionUserJoinedEvent = EventStatisticsStatus.GameUnionUserJoinedEvent.ANALYSIS_YES_SNED;
                break;
            case "GameServerListedEvent":
                EventStatisticsStatus.EventsStatus.gameServerListedEvent = EventStatisticsStatus.GameServerListedEvent.ANALYSIS_YES_SNED;
                break;
            case "GameLevelChangedEvent":
                EventStatisticsStatus.EventsStatus.gameLevelChangedEvent = EventStatisticsStatus.GameLevelChangedEvent.ANALYSIS_YES_SNED;
                break;
            case "GameBackgroundSwitchedEvent":
                EventStatisticsStatus.EventsStatus.gameBackgroundSwitchedEvent = EventStatisticsStatus.GameBackgroundSwitchedEvent.ANALYSIS_YES_SNED;
                break;
            case "GameForegroundSwitchedEvent":
                EventStatisticsStatus.EventsStatus.gameForegroundSwitchedEvent = EventStatisticsStatus.GameForegroundSwitchedEvent.ANALYSIS_YES_SNED;
                break;
            case "GameTaskMovedEvent":
                EventStatisticsStatus.EventsStatus.gameTaskMovedEvent = EventStatisticsStatus.GameTaskMovedEvent.ANALYSIS_YES_SNED;
                break;
            case "GameServerLoggedinEvent":
                EventStatisticsStatus.EventsStatus.gameServerLoggedinEvent = EventStatisticsStatus.GameServerLoggedinEvent.ANALYSIS_YES_SNED;
                break;
            case "PayRequestedEvent":
                EventStatisticsStatus.EventsStatus.payRequestedEvent = EventStatisticsStatus.PayRequestedEvent.ANALYSIS_YES_SNED;
                break;
            case "PayMethodConfirmedEvent":
                EventStatisticsStatus.EventsStatus.payMethodConfirmedEvent = EventStatisticsStatus.PayMethodConfirmedEvent.ANALYSIS_YES_SNED;
                break;
            case "PayPageDisplayRequestedEvent":
                EventStatisticsStatus.EventsStatus.payPageDisplayRequestedEvent = EventStatisticsStatus.PayPageDisplayRequestedEvent.ANALYSIS_YES_SNED;
                break;
            case "PayPageDisplayedEvent":
                EventStatisticsStatus.EventsStatus.payPageDisplayedEvent = EventStatisticsStatus.PayPageDisplayedEvent.ANALYSIS_YES_SNED;
                break;
            // CustomizedEvent alone gets ANALYSIS_YES_SAVE rather than ANALYSIS_YES_SNED.
            case "CustomizedEvent":
                EventStatisticsStatus.EventsStatus.customizedEvent = EventStatisticsStatus.CustomizedEvent.ANALYSIS_YES_SAVE;
                break;
        }
    }

    /**
     * A fluent front for setup. Its static block takes the tracker from CJMTA.getInstance, so
     * every Builder call and build work on that one shared Tracker.
     */
    public static class Builder {
        private static Builder builder;
        private static Tracker tracker;
        static {
            tracker = CJMTA.getInstance();
        }
        public static Builder builder() {
            // Returns one shared Builder, created on the first call.
            if (builder == null) {
                synchronized (Builder.class) {
                    builder = new Builder();
                }
            }
            return builder;
        }
        public Builder init(Application application) {
            // Only the first Application is kept in Plugins data; a later one is still passed to
            // tracker.init.
            if (Plugins.getData().getApplication() == null) {
                Plugins.getData().setApplication(application);
            }
            tracker.init(application);
            return this;
        }

        public Builder serverInit(CallBack callBack) {
            // The callback is stored before serverInit runs, since requestChannelSettings reports
            // to CJMTA.callBack on every outcome, including the empty-channel one.
            CJMTA.callBack = callBack;
            CJMTA.serverInit();
            return this;
        }

        public Builder setGameServerName(String gameServerName) {
            // Each setter writes one field straight into Plugins data and returns this for
            // chaining; no value is checked here.
            Plugins.getData().setGameServerName(gameServerName);
            return this;
        }

        public Builder setGameServerId(String gameServerId) {
            Plugins.getData().setGameServerId(gameServerId);
            return this;
        }


        public Builder setGamePlatformId(String gamePlatformId) {
            Plugins.getData().setGamePlatformId(gamePlatformId);
            return this;
        }

        public Builder setRoleName(String roleName) {
            Plugins.getData().setRoleName(roleName);
            return this;
        }

        public Builder setRoleId(String roleId) {
            Plugins.getData().setRoleId(roleId);
            return this;
        }

        public Builder setLevel(String level) {
            Plugins.getData().setLevel(level);
            return this;
        }

        public Builder setVip(String vip) {
            Plugins.getData().setVip(vip);
            return this;
        }

        public Builder setGuild(String guild) {
            Plugins.getData().setGuild(guild);
            return this;
        }

        public Builder setGang(String gang) {
            Plugins.getData().setGang(gang);
            return this;
        }

        public Builder setBalance(String balance) {
            Plugins.getData().setBalance(balance);
            return this;
        }

        public Builder setClientVersion(String clientVersion) {
            Plugins.getData().setClientVersion(clientVersion);
            // Setting the client version also refreshes ttg from the Plugins utilities.
            Plugins.getData().setTtg(Plugins.getUtils().getTtg().ttg());
            return this;
        }

        public Tracker build() {
            // Does no setup of its own and returns the same Tracker as CJMTA.getInstance, whether
            // or not init or serverInit has run.
            return tracker;
        }
    }
}

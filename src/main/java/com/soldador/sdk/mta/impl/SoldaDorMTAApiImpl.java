/*
 * Sends analytics events for the SDK. Every handler reads identity, channel and device values from
 * Plugins when its pooled task runs, so an event shows the state at run time and not at call time.
 * Private getters wrap most of those reads: null or empty becomes an empty string, except
 * getUserId, which gives "default". The activation events carry a full device and network profile,
 * and login and registration events add OS and device details. Role and server events add server,
 * platform and role fields, and a group of named milestone methods all end in the same
 * onCustomizedEvent call.
 */
package com.soldador.sdk.mta.impl;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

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
import com.soldador.sdk.mta.platform.IMta;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.DeviceIdUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implementation of IMta that fills each event builder with identity, channel and device fields
 * and hands it to one shared SoldaDorMTAInternal. Each on...Event method passes its work to the
 * Plugins thread pool and returns at once. Fields are read and the event is forwarded only when
 * that task runs, so the pool decides the order in which events reach SoldaDorMTAInternal, not the
 * order of the calls.
 */
public class SoldaDorMTAApiImpl implements IMta {

    /**
     * Log tag used only by the two activation handlers. They log on the caller's thread, before
     * their tasks are queued.
     */
    private static final String TAG = "MTA_CLICK";

    /**
     * Stays null until the first getInstance call and is never reset afterwards.
     */
    private static SoldaDorMTAApiImpl soldaDorMTAApi;

    /**
     * Built when the class is initialised, so every handler has an object to forward to even if
     * init has not been called. How events are treated before init depends on SoldaDorMTAInternal.
     */
    private static SoldaDorMTAInternal soldaDorMTAInternal = new SoldaDorMTAInternal();

    /**
     * Creates the single instance on first call, and later calls return that same object. The
     * SoldaDorMTAInternal behind it is static, so every handler forwards to one shared object.
     */
    public static SoldaDorMTAApiImpl getInstance() {
        if (soldaDorMTAApi == null) {
            soldaDorMTAApi = new SoldaDorMTAApiImpl();
        }
        return soldaDorMTAApi;
    }

    /**
     * Private so that getInstance is the only way to get an instance. The object holds no state of
     * its own; all per-event data comes from Plugins at run time.
     */
    private SoldaDorMTAApiImpl() {

    }

    /**
     * Passes the Application to the shared SoldaDorMTAInternal and keeps nothing on this object.
     */
    @Override
    public void init(Application application) {
        soldaDorMTAInternal.init(application);
    }


    /**
     * Called from inside pooled tasks, so each event reads the umid stored at that moment. A null
     * umid reaches the builder as "", never as null.
     */
    private String getUmid() {
        String result = Plugins.getData().getUmid();
        // Null is tested first because "".equals(null) is false and would otherwise let null
        // through. For example, null gives "", "" gives "", and any other text is returned
        // unchanged. The helpers below that use this test follow the same mapping.
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * Besides clientId, this value also fills gameId in the level-changed and task-moved events,
     * so both fields carry the same string.
     */
    private String getClientId() {
        String result = Plugins.getData().getClientId();
        return result == null || "".equals(result) ? "" : result;
    }

    private String getClientSecret() {
        String result = Plugins.getData().getClientSecret();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * Read from system utilities rather than from Plugins data, so it does not change with the
     * logged-in user or role.
     */
    private String getAdCode() {
        String result = Plugins.getUtils().getSystemUtils().adCode();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * The only helper with a non-empty fallback. With no stored user id, events get "default"
     * instead of "". This means the userId field passed on by this helper is never empty.
     */
    private String getUserId() {
        String result = Plugins.getData().getUserId();
        return result == null || "".equals(result) ? "default" : result;
    }

    /**
     * Read at run time like the other role and server helpers. An event queued before the platform
     * is chosen, but run after, reports the newer value.
     */
    private String getGamePlatformId() {
        String result = Plugins.getData().getGamePlatformId();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * Shared by every server and role event. If the stored server changes between a call and its
     * task, the event carries the new server.
     */
    private String getGameServerId() {
        String result = Plugins.getData().getGameServerId();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * A role that has not been stored yet, or that has been cleared, becomes "" in the role
     * events.
     */
    private String getRoleName() {
        String result = Plugins.getData().getRoleName();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * Filled into the role, pay and background and foreground events. Like the other helpers, it
     * is read when the task runs, not when the handler is called.
     */
    private String getRoleId() {
        String result = Plugins.getData().getRoleId();
        return result == null || "".equals(result) ? "" : result;
    }

    private String getClientChannelName() {
        String result = Plugins.getData().getClientId();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * Wi-Fi name from system utilities. Only the two activation events include it.
     */
    private String getSSID() {
        String result = Plugins.getUtils().getSystemUtils().getSSID();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * In the activation events this value fills the product field, while getProduct fills model
     * and deviceModel.
     */
    private String getBrand() {
        String result = Plugins.getUtils().getSystemUtils().getBrand();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * Goes into clientOsType in the activation, loaded, registered, logged-in, pay-requested and
     * server-listed events.
     */
    private String getOsType() {
        String result = Plugins.getUtils().getSystemUtils().getOsType();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * Only the activation and loaded events send the package name.
     */
    private String getPackageName() {
        String result = Plugins.getUtils().getApkUtils().getPackageName();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * Public, unlike the other helpers. The pattern gives an ISO-style local timestamp with
     * milliseconds and an RFC 822 zone offset such as +0800. Because the method is called inside
     * the task, the timestamp marks when the task ran, not when the handler was called.
     */
    public String getCurrentDateTimeStr() {
        SimpleDateFormat sdf = null;
        // A new formatter is made on every call. SimpleDateFormat keeps mutable state, so pool
        // threads that run tasks at the same time never share one instance.
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return sdf.format(curDate);
    }

    /**
     * Sent as the timezone field next to dtime in both activation events, so a receiver can read
     * the offset-stamped dtime together with a zone name.
     */
    private String getCurrentTimeZone() {
        String result = Plugins.getUtils().getSystemUtils().getCurrentTimeZone();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * Returns the display resolution as text for the activation events' display field. An empty
     * string stands for "unknown".
     */
    private String printResolution() {
        String result = Plugins.getUtils().getSystemUtils().printResolution();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * Fills the cpu field of the activation events.
     */
    private String getCpuAbi() {
        String result = Plugins.getUtils().getSystemUtils().getCpuAbi();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * In the activation events this fills the field named version. The app version goes separately
     * into appVer.
     */
    private String getOSVersion() {
        String result = Plugins.getUtils().getSystemUtils().getOSVersion();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * App label from the APK utilities. The activation and loaded events send it.
     */
    private String getAppName() {
        String result = Plugins.getUtils().getApkUtils().getAppName();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * Fills appVer in the activation and loaded events. The logged-in event reads its version
     * values by other routes.
     */
    private String getVersionName() {
        String result = Plugins.getUtils().getApkUtils().getVersionName();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * Paired with getIpAddress in the activation events, which send both the ipv4 and ipv6 fields.
     */
    private String getIpV6Address() {
        String result = Plugins.getUtils().getSystemUtils().getIpV6();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * IPv4 address text from system utilities. Only the activation events carry it.
     */
    private String getIpAddress() {
        String result = Plugins.getUtils().getSystemUtils().getIp();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * Returns an empty string on every call, so the isp field of both activation events is always
     * blank.
     */
    private String getNetworkOperatorName() {
        return "";
    }

    /**
     * Network type name, such as a Wi-Fi or mobile type as reported by the network utilities. It
     * fills netMode in the activation events.
     */
    private String getNetWorkTypeName() {
        String result = Plugins.getUtils().getNetworkUtils().getNetWorkTypeName();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * Returns an empty string on every call. Every event that sets imei therefore sends it blank.
     */
    private String getIMEI() {
        return "";
    }

    /**
     * Returns an empty string on every call, so every mac field filled by this class is blank.
     */
    private String getAdresseMAC() {
        return "";
    }

    /**
     * Fills both model and deviceModel in the activation events, and deviceModel in the loaded,
     * registered and logged-in events.
     */
    private String getProduct() {
        String result = Plugins.getUtils().getSystemUtils().getProduct();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * Stored client version from Plugins data, used only by the logged-in event.
     */
    private String getClientVersion() {
        String result = Plugins.getData().getClientVersion();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * Stored level from Plugins data. Only the task-moved event reads it.
     */
    private String getLevel() {
        String result = Plugins.getData().getLevel();
        return result == null || "".equals(result) ? "" : result;
    }

    /**
     * Generic entry point. It adds only the five identity and channel fields, so the event's name
     * and payload must already be on the builder.
     */
    @Override
    public void onCustomizedEvent(final CustomizedEvent.Builder customizedEvent) {
        // runSubThread queues the work and returns. The builder is changed later on a pool thread,
        // so a caller that keeps changing or reusing it after this call races with the task.
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable(){
            @Override
            public void run() {
                // umid comes straight from Plugins data rather than from getUmid, so a null umid
                // is passed through here unchanged. channelId and channelName are also read
                // without normalisation.
                customizedEvent
                        .umid(Plugins.getData().getUmid())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                // The same builder object that was passed in is forwarded, with the added fields
                // set on it.
                soldaDorMTAInternal.onCustomizedEvent(customizedEvent);
            }
        });
    }

    @Override
    public void onSDKActivatedEvent(final SDKActivatedEvent.Builder sdkActivatedEvent) {
        // Logged on the caller's thread, so this line appears before the fields are filled and
        // before the event reaches SoldaDorMTAInternal.
        Plugins.getLog().i(TAG, "SDKActivatedEvent");
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                // androidId falls back in two steps. TextUtils.isEmpty treats both null and "" as
                // empty; in that case the id is taken from DeviceIdUtil using the application
                // context, and otherwise the stored "androidId" value is used. clientChannelName
                // and channelId both receive getChannelID, and dtime is stamped when the task
                // runs.
                sdkActivatedEvent
                        .umid(getUmid())
                        .wifiSsid(getSSID())
                        .product(getBrand())
                        .adCode(getAdCode())
                        .clientOsType(getOsType())
                        .appPackageName(getPackageName())
                        .timezone(getCurrentTimeZone())
                        .dtime(getCurrentDateTimeStr())
                        .display(printResolution())
                        .isp(getNetworkOperatorName())
                        .cpu(getCpuAbi())
                        .version(getOSVersion())
                        .mac(getAdresseMAC())
                        .appName(getAppName())
                        .netMode(getNetWorkTypeName())
                        .ipv4(getIpAddress())
                        .ipv6(getIpV6Address())
                        .appVer(getVersionName())
                        .imei(getIMEI())
                        .model(getProduct())
                        .deviceModel(getProduct())
                        .ua(Plugins.getUtils().getSystemUtils().getUA())
                        .clientId(getClientId())
                        .userId(getUserId())
                        .sdkVer(Plugins.getData().getSdkVersion())
                        .clientChannelName(Plugins.getData().getChannelID())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel())
                        .androidBrand(Build.BRAND)
                        .androidUuid(DeviceIdUtil.getDeviceUUID())
                        .androidBoard(Build.BOARD)
                        .androidSerial(DeviceIdUtil.getSERIAL())
                        .androidHardware(Build.HARDWARE)
                        .androidDevice(Build.MODEL)
                        .androidId(TextUtils.isEmpty(Plugins.getData().get("androidId")) ? DeviceIdUtil.getAndroidId(Plugins.getData().getApplication().getApplicationContext()) : Plugins.getData().get("androidId"));
                // Forwarded only after every field above has been read. A getter that blocks
                // delays this event, and it may delay other tasks on the same pool.
                soldaDorMTAInternal.onSDKActivatedEvent(sdkActivatedEvent);
            }
        });
    }

    @Override
    public void onSDKActivatedAfterEvent(final SDKActivatedAfterEvent.Builder sdkActivatedEvent) {
        // Uses the same caller-thread logging as the activation handler but with its own message,
        // so the two activation calls can be told apart in the log.
        Plugins.getLog().i(TAG, "SDKActivatedAfterEvent");
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                // Builds the same field set as onSDKActivatedEvent, including the androidId
                // fallback, and differs only in the SoldaDorMTAInternal method it calls. A field
                // added to one of the two activation events has to be added to the other to keep
                // them matching.
                sdkActivatedEvent
                        .umid(getUmid())
                        .wifiSsid(getSSID())
                        .product(getBrand())
                        .adCode(getAdCode())
                        .clientOsType(getOsType())
                        .appPackageName(getPackageName())
                        .timezone(getCurrentTimeZone())
                        .dtime(getCurrentDateTimeStr())
                        .display(printResolution())
                        .isp(getNetworkOperatorName())
                        .cpu(getCpuAbi())
                        .version(getOSVersion())
                        .mac(getAdresseMAC())
                        .appName(getAppName())
                        .netMode(getNetWorkTypeName())
                        .ipv4(getIpAddress())
                        .ipv6(getIpV6Address())
                        .appVer(getVersionName())
                        .imei(getIMEI())
                        .model(getProduct())
                        .deviceModel(getProduct())
                        .ua(Plugins.getUtils().getSystemUtils().getUA())
                        .clientId(getClientId())
                        .userId(getUserId())
                        .sdkVer(Plugins.getData().getSdkVersion())
                        .clientChannelName(Plugins.getData().getChannelID())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel())
                        .androidBrand(Build.BRAND)
                        .androidUuid(DeviceIdUtil.getDeviceUUID())
                        .androidBoard(Build.BOARD)
                        .androidSerial(DeviceIdUtil.getSERIAL())
                        .androidHardware(Build.HARDWARE)
                        .androidDevice(Build.MODEL)
                        .androidId(TextUtils.isEmpty(Plugins.getData().get("androidId")) ? DeviceIdUtil.getAndroidId(Plugins.getData().getApplication().getApplicationContext()) : Plugins.getData().get("androidId"));
                // Forwards to the "after" method on SoldaDorMTAInternal. This call is the only
                // line where the two activation runnables differ.
                soldaDorMTAInternal.onSDKActivatedAfterEvent(sdkActivatedEvent);
            }
        });
    }

    /**
     * A smaller device profile than activation: app, OS and device identity fields, without
     * network, display or Build values.
     */
    @Override
    public void onSDKLoadedEvent(final SDKLoadedEvent.Builder sdkLoadedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                // Both model-related fields come from getProduct via deviceModel only. This event
                // sets no separate model field.
                sdkLoadedEvent
                        .umid(getUmid())
                        .appName(getAppName())
                        .adCode(getAdCode())
                        .clientOsType(getOsType())
                        .appPackageName(getPackageName())
                        .appVer(getVersionName())
                        .imei(getIMEI())
                        .mac(getAdresseMAC())
                        .clientId(getClientId())
                        .userId(getUserId())
                        .deviceModel(getProduct())
                        .ua(Plugins.getUtils().getSystemUtils().getUA())
                        .clientChannelName(Plugins.getData().getChannelID())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onSDKLoadedEvent(sdkLoadedEvent);
            }
        });
    }

    /**
     * Carries only umid, clientId and the channel pair, with no userId. It is one of the smallest
     * field sets in the class.
     */
    @Override
    public void onRegisterPageDisplayRequestedEvent(final RegisterPageDisplayRequestedEvent.Builder registerPageDisplayRequestedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                registerPageDisplayRequestedEvent
                        .umid(getUmid())
                        .clientId(getClientId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onRegisterPageDisplayRequestedEvent(registerPageDisplayRequestedEvent);
            }
        });
    }

    /**
     * Same four fields as the register-page request. The two register-page events are told apart
     * only by the SoldaDorMTAInternal method they reach.
     */
    @Override
    public void onRegisterPageDisplayedEvent(final RegisterPageDisplayedEvent.Builder registerPageDisplayedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                registerPageDisplayedEvent
                        .umid(getUmid())
                        .clientId(getClientId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onRegisterPageDisplayedEvent(registerPageDisplayedEvent);
            }
        });
    }

    /**
     * Adds registerAt, built inline with the same pattern as getCurrentDateTimeStr. It is
     * therefore the task's run time, not the caller's time.
     */
    @Override
    public void onRegisteredEvent(final RegisteredEvent.Builder registeredEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                // This is also a new formatter per run, so concurrent registered events share no
                // SimpleDateFormat.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                String str = sdf.format(curDate);
                registeredEvent
                        .umid(getUmid())
                        .adCode(getAdCode())
                        .clientOsType(getOsType())
                        .registerAt(str)
                        .imei(getIMEI())
                        .mac(getAdresseMAC())
                        .clientId(getClientId())
                        .userId(getUserId())
                        .deviceModel(getProduct())
                        .ua(Plugins.getUtils().getSystemUtils().getUA())
                        .clientChannelName(Plugins.getData().getChannelID())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onRegisteredEvent(registeredEvent);
            }
        });
    }

    /**
     * Unlike the register-page events, the login-page events include userId. Before login it is
     * usually the "default" fallback from getUserId.
     */
    @Override
    public void onLoginPageDisplayRequestedEvent(final LoginPageDisplayRequestedEvent.Builder loginPageDisplayRequestedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                loginPageDisplayRequestedEvent
                        .umid(getUmid())
                        .clientId(getClientId())
                        .userId(getUserId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onLoginPageDisplayRequestedEvent(loginPageDisplayRequestedEvent);
            }
        });
    }

    /**
     * Same five identity and channel fields as the login-page request handler.
     */
    @Override
    public void onLoginPageDisplayedEvent(final LoginPageDisplayedEvent.Builder loginPageDisplayedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                loginPageDisplayedEvent
                        .umid(getUmid())
                        .clientId(getClientId())
                        .userId(getUserId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onLoginPageDisplayedEvent(loginPageDisplayedEvent);
            }
        });
    }

    /**
     * Adds OS, device, user agent and version data to the identity fields. The user id is read
     * when the task runs, after the login that triggered the call.
     */
    @Override
    public void onLoggedinEvent(final LoggedinEvent.Builder loggedinEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                loggedinEvent
                        .umid(getUmid())
                        .appVer(Plugins.getUtils().getApkUtils().getVersionName())
                        .adCode(getAdCode())
                        .clientOsType(getOsType())
                        .imei(getIMEI())
                        .mac(getAdresseMAC())
                        .clientId(getClientId())
                        .userId(getUserId())
                        .appVer(getClientVersion())
                        .deviceModel(getProduct())
                        .ua(Plugins.getUtils().getSystemUtils().getUA())
                        .clientChannelName(Plugins.getData().getChannelID())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onLoggedinEvent(loggedinEvent);
            }
        });
    }

    /**
     * The notice-page event carries the five common identity and channel fields only.
     */
    @Override
    public void onNoticePageDisplayedEvent(final NoticePageDisplayedEvent.Builder noticePageDisplayedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                noticePageDisplayedEvent
                        .umid(getUmid())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onNoticePageDisplayedEvent(noticePageDisplayedEvent);
            }
        });
    }

    /**
     * Sends the full server, role and platform context. If role or server data is cleared between
     * this call and the task, those fields go out as empty strings.
     */
    @Override
    public void onAccountLogoutEvent(final AccountLogoutEvent.Builder accountLogoutEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                accountLogoutEvent
                        .umid(getUmid())
                        .clientId(getClientId())
                        .userId(getUserId())
                        .gameServerId(getGameServerId())
                        .roleName(getRoleName())
                        .roleId(getRoleId())
                        .gamePlatformId(getGamePlatformId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onAccountLogoutEvent(accountLogoutEvent);
            }
        });
    }

    /**
     * Pay request with server, role id and platform but no role name, plus adCode and OS type for
     * attribution.
     */
    @Override
    public void onPayRequestedEvent(final PayRequestedEvent.Builder payRequestedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                payRequestedEvent
                        .umid(getUmid())
                        .adCode(getAdCode())
                        .clientOsType(getOsType())
                        .clientId(getClientId())
                        .userId(getUserId())
                        .gameServerId(getGameServerId())
                        .roleId(getRoleId())
                        .gamePlatformId(getGamePlatformId())
                        .clientChannelName(Plugins.getData().getChannelID())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onPayRequestedEvent(payRequestedEvent);
            }
        });
    }

    /**
     * The three pay-page events share this seven-field set: identity, adCode, roleId and the
     * channel pair.
     */
    @Override
    public void onPayPageDisplayRequestedEvent(final PayPageDisplayRequestedEvent.Builder payPageDisplayRequestedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                payPageDisplayRequestedEvent
                        .umid(getUmid())
                        .adCode(getAdCode())
                        .clientId(getClientId())
                        .userId(getUserId())
                        .roleId(getRoleId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onPayPageDisplayRequestedEvent(payPageDisplayRequestedEvent);
            }
        });
    }

    /**
     * Same seven fields as the pay-page request. The roleId is the one stored when the task runs.
     */
    @Override
    public void onPayPageDisplayedEvent(final PayPageDisplayedEvent.Builder payPageDisplayedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                payPageDisplayedEvent
                        .umid(getUmid())
                        .adCode(getAdCode())
                        .clientId(getClientId())
                        .userId(getUserId())
                        .roleId(getRoleId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onPayPageDisplayedEvent(payPageDisplayedEvent);
            }
        });
    }

    /**
     * Same seven fields as the other pay-page events. No payment method value is added here, so
     * any such detail has to be on the builder already.
     */
    @Override
    public void onPayMethodConfirmedEvent(final PayMethodConfirmedEvent.Builder payMethodConfirmedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                payMethodConfirmedEvent
                        .umid(getUmid())
                        .adCode(getAdCode())
                        .clientId(getClientId())
                        .userId(getUserId())
                        .roleId(getRoleId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onPayMethodConfirmedEvent(payMethodConfirmedEvent);
            }
        });
    }

    /**
     * Adds only the five common identity and channel fields.
     */
    @Override
    public void onGravitationCheckedEvent(final GravitationCheckedEvent.Builder gravitationCheckedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                gravitationCheckedEvent
                        .umid(getUmid())
                        .clientId(getClientId())
                        .userId(getUserId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onGravitationCheckedEvent(gravitationCheckedEvent);
            }
        });
    }

    /**
     * The user-agreement page event uses the same five-field set as the other page-display events.
     */
    @Override
    public void onUserAgreementPageDisplayedEvent(final UserAgreementPageDisplayedEvent.Builder userAgreementPageDisplayedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                userAgreementPageDisplayedEvent
                        .umid(getUmid())
                        .clientId(getClientId())
                        .userId(getUserId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onUserAgreementPageDisplayedEvent(userAgreementPageDisplayedEvent);
            }
        });
    }

    /**
     * Same five identity and channel fields as the pay real-name page event. The two differ only
     * in the internal method they reach.
     */
    @Override
    public void onLoginRealNamePageDisplayedEvent(final LoginRealNamePageDisplayedEvent.Builder loginRealNamePageDisplayedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                loginRealNamePageDisplayedEvent
                        .umid(getUmid())
                        .clientId(getClientId())
                        .userId(getUserId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onLoginRealNamePageDisplayedEvent(loginRealNamePageDisplayedEvent);
            }
        });
    }

    /**
     * Forwards through onPayRealNamePageDisplayedEvent with the five common fields.
     */
    @Override
    public void onPayRealNamePageDisplayedEvent(final PayRealNamePageDisplayedEvent.Builder payRealNamePageDisplayedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                payRealNamePageDisplayedEvent
                        .umid(getUmid())
                        .clientId(getClientId())
                        .userId(getUserId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onPayRealNamePageDisplayedEvent(payRealNamePageDisplayedEvent);
            }
        });
    }

    /**
     * Like onCustomizedEvent, it takes umid straight from Plugins data without the empty-string
     * normalisation, and it sets no userId.
     */
    @Override
    public void onSplashStartRequestedEvent(final SplashStartRequestedEvent.Builder splashStartRequestedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                splashStartRequestedEvent
                        .clientId(getClientId())
                        .umid(Plugins.getData().getUmid())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onSplashStartRequestedEvent(splashStartRequestedEvent);
            }
        });
    }

    /**
     * Same five identity and channel fields as the app-version-check and resource-loading events.
     */
    @Override
    public void onResourceServerVisitRequestedEvent(final ResourceServerVisitRequestedEvent.Builder resourceServerVisitRequestedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                resourceServerVisitRequestedEvent
                        .umid(getUmid())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onResourceServerVisitRequestedEvent(resourceServerVisitRequestedEvent);
            }
        });
    }

    /**
     * The version-check event sends no version field of its own. Any version detail must come from
     * the caller's builder.
     */
    @Override
    public void onAppVersionCheckRequestedEvent(final AppVersionCheckRequestedEvent.Builder appVersionCheckRequestedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                appVersionCheckRequestedEvent
                        .umid(getUmid())
                        .clientId(getClientId())
                        .userId(getUserId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onAppVersionCheckRequestedEvent(appVersionCheckRequestedEvent);
            }
        });
    }

    /**
     * Sets clientId before umid. The order of setters does not change the values read, since each
     * getter runs on its own.
     */
    @Override
    public void onResourceLoadingRequestedEvent(final ResourceLoadingRequestedEvent.Builder resourceLoadingRequestedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                resourceLoadingRequestedEvent
                        .clientId(getClientId())
                        .umid(getUmid())
                        .userId(getUserId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onResourceLoadingRequestedEvent(resourceLoadingRequestedEvent);
            }
        });
    }

    /**
     * The two resource-update events send four fields: clientId, umid and the channel pair,
     * without userId.
     */
    @Override
    public void onResourceUpdateStartedEvent(final ResourceUpdateStartedEvent.Builder resourceUpdateStartedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                resourceUpdateStartedEvent
                        .clientId(getClientId())
                        .umid(getUmid())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onResourceUpdateStartedEvent(resourceUpdateStartedEvent);
            }
        });
    }

    /**
     * Same four fields as the update-started event. Any progress or size data must already be on
     * the builder.
     */
    @Override
    public void onResourceUpdatedEvent(final ResourceUpdatedEvent.Builder resourceUpdatedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                resourceUpdatedEvent
                        .clientId(getClientId())
                        .umid(getUmid())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onResourceUpdatedEvent(resourceUpdatedEvent);
            }
        });
    }

    /**
     * Adds OS type and the stored platform and server ids, which may still be empty at the point
     * the server list is shown.
     */
    @Override
    public void onGameServerListedEvent(final GameServerListedEvent.Builder gameServerListedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                gameServerListedEvent
                        .umid(getUmid())
                        .clientOsType(getOsType())
                        .clientId(getClientId())
                        .gamePlatformId(getGamePlatformId())
                        .gameServerId(getGameServerId())
                        .userId(getUserId())
                        .clientChannelName(Plugins.getData().getChannelID())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onGameServerListedEvent(gameServerListedEvent);
            }
        });
    }

    /**
     * Sends the server and platform ids read at run time. If the server id is stored only after
     * this call, the task may still report it.
     */
    @Override
    public void onGameServerLoggedinEvent(final GameServerLoggedinEvent.Builder gameServerLoggedinEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                gameServerLoggedinEvent
                        .umid(getUmid())
                        .userId(getUserId())
                        .gamePlatformId(getGamePlatformId())
                        .gameServerId(getGameServerId())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onGameServerLoggedinEvent(gameServerLoggedinEvent);
            }
        });
    }

    /**
     * Role creation sends adCode plus server and role fields. The role name and id are whatever
     * Plugins holds when the task runs.
     */
    @Override
    public void onRoleCreatedEvent(final RoleCreatedEvent.Builder roleCreatedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                roleCreatedEvent
                        .umid(getUmid())
                        .adCode(getAdCode())
                        .userId(getUserId())
                        .gameServerId(getGameServerId())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .roleName(getRoleName())
                        .roleId(getRoleId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onRoleCreatedEvent(roleCreatedEvent);
            }
        });
    }

    /**
     * Role-login request, logged-in and logout share this field set: identity, server id, role
     * name and id, and the channel pair.
     */
    @Override
    public void onRoleLoginRequestedEvent(final RoleLoginRequestedEvent.Builder roleLoginRequestedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                roleLoginRequestedEvent
                        .umid(getUmid())
                        .userId(getUserId())
                        .gameServerId(getGameServerId())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .roleName(getRoleName())
                        .roleId(getRoleId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onRoleLoginRequestedEvent(roleLoginRequestedEvent);
            }
        });
    }

    /**
     * Same field set as the role-login request. A reader can tell the two apart only by the
     * SoldaDorMTAInternal method reached.
     */
    @Override
    public void onRoleLoggedinEvent(final RoleLoggedinEvent.Builder roleLoggedinEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                roleLoggedinEvent
                        .umid(getUmid())
                        .userId(getUserId())
                        .gameServerId(getGameServerId())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .roleName(getRoleName())
                        .roleId(getRoleId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onRoleLoggedinEvent(roleLoggedinEvent);
            }
        });
    }

    /**
     * Sends the role fields as stored at run time. If the role is cleared before the task runs,
     * they go out empty.
     */
    @Override
    public void onRoleLogoutEvent(final RoleLogoutEvent.Builder roleLogoutEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                roleLogoutEvent
                        .umid(getUmid())
                        .userId(getUserId())
                        .gameServerId(getGameServerId())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .roleName(getRoleName())
                        .roleId(getRoleId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onRoleLogoutEvent(roleLogoutEvent);
            }
        });
    }

    /**
     * Sends role, server and platform context together with the identity fields when the game goes
     * to the background.
     */
    @Override
    public void onGameBackgroundSwitchedEvent(final GameBackgroundSwitchedEvent.Builder gameBackgroundSwitchedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                gameBackgroundSwitchedEvent
                        .umid(getUmid())
                        .userId(TextUtils.isEmpty(getUserId()) ? "null" : getUserId())
                        .gamePlatformId(getGamePlatformId())
                        .gameServerId(getGameServerId())
                        .clientId(getClientId())
                        .gamePlatformId(getGamePlatformId())
                        .roleName(getRoleName())
                        .roleId(getRoleId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onGameBackgroundSwitchedEvent(gameBackgroundSwitchedEvent);
            }
        });
    }

    /**
     * Sends the same role, server and platform context as the background event.
     */
    @Override
    public void onGameForegroundSwitchedEvent(final GameForegroundSwitchedEvent.Builder gameForegroundSwitchedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                gameForegroundSwitchedEvent
                        .umid(getUmid())
                        .userId(TextUtils.isEmpty(getUserId()) ? "null" : getUserId())
                        .clientId(getClientId())
                        .gameServerId(getGameServerId())
                        .gamePlatformId(getGamePlatformId())
                        .roleName(getRoleName())
                        .roleId(getRoleId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onGameForegroundSwitchedEvent(gameForegroundSwitchedEvent);
            }
        });
    }

    /**
     * Stamps a fixed label string and uses the client id as gameId. The level value itself must
     * come from the caller's builder.
     */
    @Override
    public void onGameLevelChangedEvent(final GameLevelChangedEvent.Builder gameLevelChangedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                gameLevelChangedEvent
                        .umid(getUmid())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .gameServerId(getGameServerId())
                        .roleName(getRoleName())
                        .roleId(getRoleId())
                        .label("GameLevelChangedEvent.java")
                        .gameId(getClientId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onGameLevelChangedEvent(gameLevelChangedEvent);
            }
        });
    }

    /**
     * Stamps a fixed label first and then adds the common identity and channel fields.
     */
    @Override
    public void onGameUnionUserJoinedEvent(final GameUnionUserJoinedEvent.Builder gameUnionUserJoinedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                gameUnionUserJoinedEvent
                        .label("GameUnionUserJoinedEvent.java")
                        .umid(getUmid())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onGameUnionUserJoinedEvent(gameUnionUserJoinedEvent);
            }
        });
    }

    /**
     * The only handler that sends getLevel. It also stamps the constant values "default" for
     * taskLevel and "succ" for status, and uses the client id as gameId.
     */
    @Override
    public void onGameTaskMovedEvent(final GameTaskMovedEvent.Builder gameTaskMovedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                gameTaskMovedEvent
                        .umid(getUmid())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .roleName(getRoleName())
                        .roleId(getRoleId())
                        .gamePlatformId(getGamePlatformId())
                        .gameServerId(getGameServerId())
                        .label("GameTaskMovedEvent.java")
                        .level(getLevel())
                        .gameId(getClientId())
                        .taskLevel("default")
                        .status("succ")
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onGameTaskMovedEvent(gameTaskMovedEvent);
            }
        });
    }

    /**
     * The named milestone methods from here to the end all run the same body as onCustomizedEvent
     * and all reach soldaDorMTAInternal.onCustomizedEvent. The event name or payload has to be set
     * on the builder by the caller.
     */
    @Override
    public void onFirstopen(final CustomizedEvent.Builder customizedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                customizedEvent
                        .umid(Plugins.getData().getUmid())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onCustomizedEvent(customizedEvent);
            }
        });
    }

    /**
     * Builds the same five fields as the other milestones. Only caller-set builder fields tell a
     * download start from a download completion downstream.
     */
    @Override
    public void onResourceDownloadBegins(final CustomizedEvent.Builder customizedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                customizedEvent
                        .umid(Plugins.getData().getUmid())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onCustomizedEvent(customizedEvent);
            }
        });
    }

    /**
     * Shares its body with onResourceDownloadBegins. It is not routed through
     * onResourceUpdatedEvent.
     */
    @Override
    public void onResourceDownloadComplete(final CustomizedEvent.Builder customizedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                customizedEvent
                        .umid(Plugins.getData().getUmid())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onCustomizedEvent(customizedEvent);
            }
        });
    }

    /**
     * Unlike onRegisteredEvent, this adds no registerAt timestamp and no device fields. It sends
     * only the five common fields.
     */
    @Override
    public void onRegister(final CustomizedEvent.Builder customizedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                customizedEvent
                        .umid(Plugins.getData().getUmid())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onCustomizedEvent(customizedEvent);
            }
        });
    }

    /**
     * Separate from onLoggedinEvent: no device, OS or version fields are added, and the event goes
     * out as a customized event.
     */
    @Override
    public void onLoginGame(final CustomizedEvent.Builder customizedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                customizedEvent
                        .umid(Plugins.getData().getUmid())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onCustomizedEvent(customizedEvent);
            }
        });
    }

    /**
     * Adds no role fields, so any choice made by the player has to travel in caller-set builder
     * fields.
     */
    @Override
    public void onChooseProfession(final CustomizedEvent.Builder customizedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                customizedEvent
                        .umid(Plugins.getData().getUmid())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onCustomizedEvent(customizedEvent);
            }
        });
    }

    /**
     * Unlike onRoleCreatedEvent, this adds no server id, role name or role id. It reaches the
     * customized-event path.
     */
    @Override
    public void onRoleCreated(final CustomizedEvent.Builder customizedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                customizedEvent
                        .umid(Plugins.getData().getUmid())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onCustomizedEvent(customizedEvent);
            }
        });
    }

    /**
     * Unlike onGameUnionUserJoinedEvent, no fixed label is stamped here.
     */
    @Override
    public void onGameUnionJoined(final CustomizedEvent.Builder customizedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                customizedEvent
                        .umid(Plugins.getData().getUmid())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onCustomizedEvent(customizedEvent);
            }
        });
    }

    /**
     * Adds none of the pay-event fields such as adCode or roleId. It has only the five common
     * identity and channel fields.
     */
    @Override
    public void onFirstPurchase(final CustomizedEvent.Builder customizedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                customizedEvent
                        .umid(Plugins.getData().getUmid())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onCustomizedEvent(customizedEvent);
            }
        });
    }

    /**
     * Unlike onGameLevelChangedEvent, it sets no label, gameId or role fields. It forwards as a
     * customized event.
     */
    @Override
    public void onRealmLevel(final CustomizedEvent.Builder customizedEvent) {
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                customizedEvent
                        .umid(Plugins.getData().getUmid())
                        .userId(getUserId())
                        .clientId(getClientId())
                        .channelId(Plugins.getData().getChannelID())
                        .channelName(Plugins.getData().getChannel());
                soldaDorMTAInternal.onCustomizedEvent(customizedEvent);
            }
        });
    }

}

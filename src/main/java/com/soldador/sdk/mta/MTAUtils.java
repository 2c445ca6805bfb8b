/*
 * Turns SDK and game lifecycle callbacks into analytics events. The event methods first call
 * isCloudEvn; when it allows them to go on, they get a Tracker from
 * CJMTA.Builder.builder().build(). Where a per-event isEnable flag exists, they check it, then
 * fill an event builder and pass it to track. The set* methods write role and server fields
 * through the same CJMTA.Builder.builder() entry point that every event method uses before
 * build(). Events with a failure status carry a label that getReporter builds from stack frames,
 * and events without a dedicated type go through customizedEvent as a category plus string
 * key-value pairs.
 */
package com.soldador.sdk.mta;

import android.text.TextUtils;

import com.soldador.sdk.mta.client.CJMTA;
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
import com.soldador.sdk.mta.track.Tracker;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.ExceptionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * MTA工具类
 */
public class MTAUtils {
  
  /**
   * Each set* method forwards one value to the object returned by CJMTA.Builder.builder(), the
   * entry point every tracking method below also calls before build(). The value is passed as
   * given, with no null or empty check on this side.
   */
  public static void setClientVersion(String clientVersion) {
    CJMTA.Builder.builder().setClientVersion(clientVersion);
  }
  
  public static void setGamePlatformId(String gamePlatformId) {
    CJMTA.Builder.builder().setGamePlatformId(gamePlatformId);
  }
  
  public static void setGameServerId(String gameServerId) {
    CJMTA.Builder.builder().setGameServerId(gameServerId);
  }
  
  public static void setRoleName(String roleName) {
    CJMTA.Builder.builder().setRoleName(roleName);
  }
  
  public static void setRoleId(String roleId) {
    CJMTA.Builder.builder().setRoleId(roleId);
  }
  
  public static void setLevel(String level) {
    CJMTA.Builder.builder().setLevel(level);
  }
  
  public static void setVip(String vip) {
    CJMTA.Builder.builder().setVip(vip);
  }
  
  public static void setGuild(String guild) {
    CJMTA.Builder.builder().setGuild(guild);
  }
  
  public static void setGang(String gang) {
    CJMTA.Builder.builder().setGang(gang);
  }
  
  /**
   * Guard called at the top of the event methods; a true result makes them return before any
   * tracker is built. It returns the local isCloud as initialised, and reads the interflow cloud
   * state only to write it to the log in debug builds.
   */
  private static boolean isCloudEvn() {
    boolean isCloud = false;
    if (Plugins.getUtils().getApkUtils().isDebug()) {
      Plugins.getLog().i("isCloudEvn", "isCloud = " + Plugins.getInterflow().isCloudEvn());
    }
    return isCloud;
  }
  
  /**
   * 渠道SDK激活事件
   */
  public static void onSDKActivatedEvent() {
 
    // When the guard reports a cloud environment, the method returns before any device identifier
    // below is read.
    if (isCloudEvn()) {
      return;
    }
    
    // Tracker obtained through the builder; its isEnableSDKActivatedEvent flag gates the event, so
    // when the flag is off nothing is collected or sent.
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableSDKActivatedEvent()) {
      // The Google ad ID (looked up with the application context), OAID, local language and IMEI
      // are gathered only inside this branch, after the enable check passes.
      tracker.track(
          SDKActivatedEvent.builder()
              .googleAd(Plugins.getUtils().getGoogleIdUtils().getGoogleID(Plugins.getData().getApplication()))
              .oaid(Plugins.getData().getOaid())
              .language(Plugins.getUtils().getLanguageUtils().getLocalLanguage())
              .imei(Plugins.getUtils().getSystemUtils().getImei()));
    }
  }
  
  /**
   * 激活后事件
   */
  public static void onSDKActivatedAfterEvent() {
 
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    // Unlike onSDKActivatedEvent, no enable flag is consulted here, so the same identifier set is
    // tracked whenever the cloud guard lets the call through.
    tracker.track(
        SDKActivatedAfterEvent.builder()
            .googleAd(Plugins.getUtils().getGoogleIdUtils().getGoogleID(Plugins.getData().getApplication()))
            .oaid(Plugins.getData().getOaid())
            .language(Plugins.getUtils().getLanguageUtils().getLocalLanguage())
            .imei(Plugins.getUtils().getSystemUtils().getImei()));
  }
  
  /**
   * 渠道SDK加载事件
   */
  public static void onSDKLoadedEvent(String status) {
    
    if (isCloudEvn()) {
      return;
    }
    
    // label stays empty for any status other than exactly "fail" (case-sensitive; null also leaves
    // it empty). For "fail" it holds two caller frames from getReporter, e.g. status "success"
    // gives label "".
    String label = "";
    if ("fail".equals(status)) {
      // getReporter must be called directly from this public method, because its fixed frame
      // indices count from the depth it is called at.
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableSDKLoadedEvent()) {
      // sdkVer is a fixed literal rather than a value read at runtime; status is passed through
      // unchanged next to the failure label.
      tracker.track(
          SDKLoadedEvent.builder().label(label).status(status)
              .googleAd(Plugins.getUtils().getGoogleIdUtils().getGoogleID(Plugins.getData().getApplication()))
              .oaid(Plugins.getData().getOaid())
              .language(Plugins.getUtils().getLanguageUtils().getLocalLanguage())
              .sdkVer("Android_SDK_mix_V8.0.0")
              .imei(Plugins.getUtils().getSystemUtils().getImei()));
    }
  }

  /**
   * 注册页面显示请求事件
   */
  public static void onRegisterPageDisplayRequestedEvent() {
   
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableRegisterPageDisplayRequestedEvent()) {
      // No payload beyond the event type itself; only the enable flag decides whether it is sent.
      tracker.track(RegisterPageDisplayRequestedEvent.builder());
    }
  }
  
  /**
   * 注册页面显示完成事件
   */
  public static void onRegisterPageDisplayedEvent(String status) {
    
    if (isCloudEvn()) {
      return;
    }
    
    String label = "";
    if ("fail".equals(status)) {
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableRegisterPageDisplayedEvent()) {
      tracker.track(RegisterPageDisplayedEvent.builder()
                        .label(label)
                        .status(status));
    }
  }
  
  /**
   * Same as the one-argument overload plus a free-text remark; both gate on
   * isEnableRegisterPageDisplayedEvent and build the label the same way.
   */
  public static void onRegisterPageDisplayedEvent(String status, String remark) {
    
    if (isCloudEvn()) {
      return;
    }
    
    String label = "";
    if ("fail".equals(status)) {
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableRegisterPageDisplayedEvent()) {
      tracker.track(RegisterPageDisplayedEvent.builder()
                        .label(label)
                        .remark(remark)
                        .status(status));
    }
  }

  /**
   * 注册事件
   */
  public static void onRegisteredEvent(String userId, String userSource) {
  
    if (isCloudEvn()) {
      return;
    }
    
    // The user id is stored in Plugins.getData() before the enable check, so it is recorded even
    // when the RegisteredEvent itself is disabled.
    Plugins.getData().setUserId(userId);
  
    Tracker tracker = CJMTA.Builder.builder().build();
  
    if (tracker.isEnableRegisteredEvent()) {
      tracker.track(RegisteredEvent.builder().userId(userId)
          .googleAd(Plugins.getUtils().getGoogleIdUtils().getGoogleID(Plugins.getData().getApplication()))
          .oaid(Plugins.getData().getOaid())
          .language(Plugins.getUtils().getLanguageUtils().getLocalLanguage())
          .userSource(userSource));
    }
  }
  
  /**
   * 登录页面显示请求事件
   */
  public static void onLoginPageDisplayRequestedEvent() {
    
    if (isCloudEvn()) {
      return;
    }
    
    // Only this method wraps building and tracking in a try/catch. Here an exception is logged
    // with its stack trace and swallowed, while the other methods let exceptions reach their
    // caller.
    try {
      Tracker tracker = CJMTA.Builder.builder().build();
      
      if (tracker.isEnableLoginPageDisplayRequestedEvent()) {
        tracker.track(LoginPageDisplayRequestedEvent.builder());
      }
    } catch (Exception e) {
      Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
    }
  }
  
  /**
   * 登录页面显示完成事件
   */
  public static void onLoginPageDisplayedEvent(String status) {
    
    if (isCloudEvn()) {
      return;
    }
    
    String label = "";
    if ("fail".equals(status)) {
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableLoginPageDisplayedEvent()) {
      tracker.track(LoginPageDisplayedEvent.builder()
                        .label(label)
                        .status(status));
    }
  }

  /**
   * 登录完成事件
   */
  public static void onLoggedinEvent(String userSource, String status) {
    
    if (isCloudEvn()) {
      return;
    }
    
    String label = "";
    if ("fail".equals(status)) {
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableLoggedinEvent()) {
      // userSource and status are sent with the same device identifier set as the activation
      // events; label holds the caller frames only for "fail".
      tracker.track(LoggedinEvent.builder()
                        .label(label)
                        .userSource(userSource)
                        .status(status)
                        .googleAd(Plugins.getUtils().getGoogleIdUtils().getGoogleID(Plugins.getData().getApplication()))
                        .oaid(Plugins.getData().getOaid())
                        .language(Plugins.getUtils().getLanguageUtils().getLocalLanguage())
                        .imei(Plugins.getUtils().getSystemUtils().getImei()));
    }
  }

  /**
   * 公告页面显示完成事件
   */
  @Deprecated
  public static void onNoticePageDisplayedEvent(String status) {
  
    if (isCloudEvn()) {
      return;
    }
    
    String label = "";
    if ("fail".equals(status)) {
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
  
    if (tracker.isEnableNoticePageDisplayedEvent()) {
      // This deprecated overload fills switchStatus with the literal "none", so its events differ
      // from the two-argument overload only in that field.
      tracker.track(NoticePageDisplayedEvent.builder()
                        .label(label)
                        .switchStatus("none")
                        .status(status));
    }
  }
  
  /**
   * 公告页面显示完成事件
   */
  public static void onNoticePageDisplayedEvent(String status, String switchStatus) {
    
    if (isCloudEvn()) {
      return;
    }
    
    String label = "";
    if ("fail".equals(status)) {
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableNoticePageDisplayedEvent()) {
      // switchStatus is passed as given, while the label still depends only on status being
      // "fail".
      tracker.track(NoticePageDisplayedEvent.builder()
                        .label(label)
                        .switchStatus(switchStatus)
                        .status(status));
    }
  }
  
  /**
   * 账号登出事件
   */
  public static void onAccountLogoutEvent() {
    
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
  
    if (tracker.isEnableAccountLogoutEvent()) {
      // Sent with no fields; whether it goes out depends only on the cloud guard and
      // isEnableAccountLogoutEvent.
      tracker.track(AccountLogoutEvent.builder());
    }
  }

  /**
   * 支付流程请求事件
   */
  public static void onPayRequestedEvent(String gameServerId,
                                         String gamePlatformId,
                                         String roleId,
                                         String level,
                                         String currency,
                                         String orderId,
                                         String clientChannelName) {
   
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnablePayRequestedEvent()) {
      // level falls back to "0" when null or empty, since TextUtils.isEmpty covers both: "" is
      // sent as "0" and "12" as "12". clientOsType is always "android", and the other ids are
      // passed as given.
      tracker.track(
          PayRequestedEvent.builder().level(TextUtils.isEmpty(level)?"0":level)
              .currency(currency)
              .orderId(orderId)
              .roleId(roleId)
              .gamePlatformId(gamePlatformId)
              .gameServerId(gameServerId)
              .clientOsType("android")
              .googleAd(Plugins.getUtils().getGoogleIdUtils().getGoogleID(Plugins.getData().getApplication()))
              .clientChannelName(clientChannelName));
    }
  }
  
  /**
   * 支付页面显示请求事件
   */
  public static void onPayPageDisplayRequestedEvent() {
   
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnablePayPageDisplayRequestedEvent()) {
      // Sent as a bare event type when its enable flag is on.
      tracker.track(PayPageDisplayRequestedEvent.builder());
    }
  }
  
  /**
   * 支付页面显示完成事件
   */
  public static void onPayPageDisplayedEvent(String status) {
    
    if (isCloudEvn()) {
      return;
    }
    
    String label = "";
    if ("fail".equals(status)) {
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
   
    if (tracker.isEnablePayPageDisplayedEvent()) {
      // Same label rule as the other page events: caller frames only when status is "fail".
      tracker.track(PayPageDisplayedEvent.builder().label(label).status(status));
    }
  }

  /**
   * 支付方式选定事件
   */
  public static void onPayMethodConfirmedEvent(String orderId,
                                               int price,
                                               String currency,
                                               String payMethod,
                                               String status) {
  
    if (isCloudEvn()) {
      return;
    }
    
    String label = "";
    if ("fail".equals(status)) {
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
   
    if (tracker.isEnablePayMethodConfirmedEvent()) {
      // price is turned into its decimal string by concatenation, e.g. 600 becomes "600"; no
      // currency or unit conversion happens here.
      tracker.track(PayMethodConfirmedEvent.builder()
                        .label(label)
                        .payMethod(payMethod)
                        .orderId(orderId)
                        .price(price + "")
                        .currency(currency)
                        .googleAd(Plugins.getUtils().getGoogleIdUtils().getGoogleID(Plugins.getData().getApplication()))
                        .status(status));
    }
  }

  /**
   * 支付完成事件
   */
  @Deprecated
  public static void onPurchaseEvent(String orderId,
                                     int price,
                                     String currency,
                                     String payMethod,
                                     String status) {
  
    if (isCloudEvn()) {
      return;
    }
    
    // This deprecated overload has no typed event and sends a CustomizedEvent with category
    // "PurchaseEvent" whose short keys carry the payment fields. HashMap accepts null values,
    // which reach builder.kv unchanged.
    Map<String, String> params = new HashMap<>();
    params.put("pmhd", payMethod);
    params.put("orid", orderId);
    params.put("pric", price + "");
    params.put("crcy", currency);
    params.put("sts", status);
    // customizedEvent runs the cloud guard again; the category here is a non-empty literal, so its
    // empty-category check never stops this call.
    customizedEvent("PurchaseEvent", params);
  }
  
  /**
   * 支付完成事件
   */
  public static void onPurchaseEvent(String orderId,
                                     int price,
                                     String currency,
                                     String productId,
                                     String productName,
                                     String payMethod,
                                     String status,
                                     boolean adCall) {
    
    if (isCloudEvn()) {
      return;
    }
    
    // Same keys as the deprecated overload plus pid, pname and adcall, so PurchaseEvent records
    // from this overload carry a superset of those fields.
    Map<String, String> params = new HashMap<>();
    params.put("pmhd", payMethod);
    params.put("orid", orderId);
    params.put("pric", price + "");
    params.put("crcy", currency);
    params.put("sts", status);
    params.put("pid", productId);
    params.put("pname", productName);
    // adCall is stored as the string "true" or "false" because the map holds only strings.
    params.put("adcall", adCall?"true":"false");
    customizedEvent("PurchaseEvent", params);
  }
  
  /**
   * 地心引力检查事件
   */
  public static void onGravitationCheckedEvent() {
    
    if (isCloudEvn()) {
      return;
    }
    Tracker tracker = CJMTA.Builder.builder().build();
    if (tracker.isEnableGravitationCheckedEvent()) {
      // Bare event type, sent only when isEnableGravitationCheckedEvent is on.
      tracker.track(GravitationCheckedEvent.builder());
    }
  }
  
  /**
   * Builds a label from the frames at indices 4 and 5 of the current thread's stack trace, counted
   * from the innermost frame. The frames captured therefore depend on call depth: routing the call
   * through one more helper shifts both by one. The array must hold at least six elements, or the
   * indexing throws.
   */
  private static String getReporter () {
    StackTraceElement[] traceElements = Thread.currentThread().getStackTrace ();
    StringBuilder sb = new StringBuilder();
    for (int i = 4; i < 6; i++)//拼接调用方的栈帧信息
    {
      StackTraceElement traceElement = traceElements[i];
      String fileName = traceElement.getFileName();
      String className = traceElement.getClassName();
      String methodName = traceElement.getMethodName();
      int lineNumber = traceElement.getLineNumber();
      // Each frame becomes {FileName:...&ClassName:...&MethodName:...&LineNumber:...}, e.g.
      // {FileName:Foo.java&ClassName:a.Foo&MethodName:run&LineNumber:42}, and the two frames are
      // joined with no separator. A missing file name appends as "null", and a frame without line
      // information reports a negative number.
      sb.append("{");
      sb.append("FileName:").append(fileName);
      sb.append("&ClassName:").append(className);
      sb.append("&MethodName:").append(methodName);
      sb.append("&LineNumber:").append(lineNumber);
      sb.append("}");
    }
    return sb.toString();
  }

  /**
   * 自定义事件
   */
  public static void customizedEvent(String category) {
    
    if (isCloudEvn()) {
      return;
    }
    
    // A null or empty category returns without tracking; custom events have no per-event enable
    // flag to check.
    if (TextUtils.isEmpty(category)) {
      return;
    }
    Tracker tracker = CJMTA.Builder.builder().build();
    CustomizedEvent.Builder builder = CustomizedEvent.builder();
    builder.category(category);
    tracker.track(builder);
  }
  
  public static void customizedEvent(String category, Map<String, String> kv) {
    
    if (isCloudEvn()) {
      return;
    }
    
    if (TextUtils.isEmpty(category)) {
      return;
    }
    Tracker tracker = CJMTA.Builder.builder().build();
    CustomizedEvent.Builder builder = CustomizedEvent.builder();
    builder.category(category);
    // A null map sends the bare category. Otherwise each key is copied through builder.kv, with
    // its value looked up per key, so null values pass through as null.
    if (kv != null) {
      for (String k : kv.keySet()) {
        builder.kv(k, kv.get(k));
      }
    }
    tracker.track(builder);
  }
  
  /**
   * Splash页面开始请求事件
   */
  public static void onSplashStartRequested(String status) {
    
    if (isCloudEvn()) {
      return;
    }
    
    String label = "";
    // Same "fail" label rule as the page-display events.
    if ("fail".equals(status)) {
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableSplashStartRequestedEvent()) {
      tracker.track(SplashStartRequestedEvent.builder().label(label).status(status));
    }
  }
  
  /**
   * 资源服务器访问请求事件
   */
  public static void onResourceServerVisitRequested(String ip, String resourceId) {
    
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableResourceServerVisitRequestedEvent()) {
      // ip and resourceId are sent as given; this event has no status and so never gets a label.
      tracker.track(ResourceServerVisitRequestedEvent.builder().ip(ip)
                        .resourceId(resourceId));
    }
  }
  
  /**
   * APP版本检测请求事件
   */
  public static void onAppVersionCheckRequested(String appVer) {
    
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableAppVersionCheckRequestedEvent()) {
      // appVer is the only payload, and no failure label exists for this event.
      tracker.track(AppVersionCheckRequestedEvent.builder().appVer(appVer));
    }
  }
  
  /**
   * 基础资源加载开始事件
   */
  public static void onResourceLoadingRequested(String resourceId) {
    
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableResourceLoadingRequestedEvent()) {
      // resourceId is the only field; a null or empty id is not filtered here.
      tracker.track(ResourceLoadingRequestedEvent.builder().resourceId(resourceId));
    }
  }
  
  /**
   * 游戏资源更新开始事件
   */
  public static void onResourceUpdateStarted(String resourceId) {
    
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableResourceUpdateStartedEvent()) {
      tracker.track(ResourceUpdateStartedEvent.builder().resourceId(resourceId));
    }
  }
  
  /**
   * 游戏资源已更新事件
   */
  public static void onResourceUpdated(String resourceId, String status) {
    
    if (isCloudEvn()) {
      return;
    }
    
    String label = "";
    if ("fail".equals(status)) {
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableResourceUpdatedEvent()) {
      // Carries both resourceId and status; label is filled only when status is "fail".
      tracker.track(ResourceUpdatedEvent.builder()
                        .label(label)
                        .resourceId(resourceId)
                        .status(status));
    }
  }
  
  /**
   * 游戏服务器列举事件
   */
  public static void onGameServerListed(String status) {
    
    if (isCloudEvn()) {
      return;
    }
    
    String label = "";
    if ("fail".equals(status)) {
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableGameServerListedEvent()) {
      // Listing result reported through status alone, with caller frames added on "fail".
      tracker.track(GameServerListedEvent.builder().label(label).status(status));
    }
  }
  
  /**
   * 游戏服务器首页进入事件
   */
  public static void onGameServerLoggedin(String status) {
   
    if (isCloudEvn()) {
      return;
    }
    
    String label = "";
    if ("fail".equals(status)) {
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableGameServerLoggedinEvent()) {
      // Same shape as onGameServerListed, gated on its own enable flag.
      tracker.track(GameServerLoggedinEvent.builder().label(label).status(status));
    }
  }
  
  /**
   * 角色登录请求事件
   */
  public static void onRoleLoginRequested() {
    
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableRoleLoginRequestedEvent()) {
      // Bare request event, sent when its enable flag is on.
      tracker.track(RoleLoginRequestedEvent.builder());
    }
  }
  
  /**
   * 角色登录事件
   */
  public static void onRoleLoggedin(String status) {
    
    if (isCloudEvn()) {
      // In a cloud environment this method forwards the raw status to
      // Plugins.getInterflow().custom under "mta_onRoleLoggedin" before returning, so the call is
      // still passed on.
      Plugins.getInterflow().custom("mta_onRoleLoggedin", status);
      return;
    }
    
    String label = "";
    if ("fail".equals(status)) {
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableRoleLoggedinEvent()) {
      tracker.track(RoleLoggedinEvent.builder().label(label).status(status));
    }
  }
  
  /**
   * 角色登出事件
   */
  public static void onRoleLogout(String status) {
    
    if (isCloudEvn()) {
      return;
    }
    
    String label = "";
    if ("fail".equals(status)) {
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableRoleLogoutEvent()) {
      // Logout status and failure label only; no role or server fields are passed here.
      tracker.track(RoleLogoutEvent.builder().label(label).status(status));
    }
  }
  
  /**
   * 游戏后台侧置事件
   */
  public static void onGameBackgroundSwitched() {
   
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableGameBackgroundSwitchedEvent()) {
      // No fields; the enable flag alone decides whether the switch is recorded.
      tracker.track(GameBackgroundSwitchedEvent.builder());
    }
  }
  
  /**
   * 游戏前台显示事件
   */
  public static void onGameForegroundSwitched() {
    
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableGameForegroundSwitchedEvent()) {
      // Counterpart of onGameBackgroundSwitched with its own enable flag.
      tracker.track(GameForegroundSwitchedEvent.builder());
    }
  }
  
  /**
   * The failure trigger here is switchStatus equal to "off" rather than a status of "fail", and
   * the event is tracked without an enable-flag check.
   */
  public static void onUserAgreementPageDisplayedEvent(String switchStatus) {
   
    if (isCloudEvn()) {
      return;
    }
    
    String label = "";
    if ("off".equals(switchStatus)) {
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    tracker.track(UserAgreementPageDisplayedEvent.builder().label(label)
                      .switchStatus(switchStatus));
  }

  /**
   * As with the user agreement event, an "off" switchStatus adds caller frames to label and no
   * enable flag gates tracking; forced is sent as a boolean alongside it.
   */
  public static void onLoginRealNamePageDisplayedEvent(String switchStatus, boolean forced) {
    
    if (isCloudEvn()) {
      return;
    }
    
    String label = "";
    if ("off".equals(switchStatus)) {
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    tracker.track(LoginRealNamePageDisplayedEvent.builder().label(label)
                      .switchStatus(switchStatus)
                      .forced(forced));
  }
  
  /**
   * Mirrors onLoginRealNamePageDisplayedEvent for the payment flow, with the same "off" label rule
   * and no enable flag.
   */
  public static void onPayRealNamePageDisplayedEvent(String switchStatus, boolean forced) {
   
    if (isCloudEvn()) {
      return;
    }
    
    String label = "";
    if ("off".equals(switchStatus)) {
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    tracker.track(PayRealNamePageDisplayedEvent.builder().label(label)
                      .switchStatus(switchStatus)
                      .forced(forced));
  }
  
  @Deprecated
  public static void onFirstopen() {
  }
  
  /**
   * Sends the custom category "Firstopen"; the cloud guard is evaluated here and again inside
   * customizedEvent.
   */
  public static void onSDKFirstopen() {
    if (isCloudEvn()) {
      return;
    }
    customizedEvent("Firstopen");
  }
  
  /**
   * Category-only custom event with no key-value payload.
   */
  public static void onResourceDownloadBegins() {
    
    if (isCloudEvn()) {
      return;
    }
    
    customizedEvent("ResourceDownloadBegins");
  }
  
  /**
   * Category-only custom event, paired by name with onResourceDownloadBegins.
   */
  public static void onResourceDownloadComplete() {
    
    if (isCloudEvn()) {
      return;
    }
    
    customizedEvent("ResourceDownloadComplete");
  }
  
  /**
   * Stores userId in Plugins.getData() like onRegisteredEvent, then sends a custom "register"
   * event that carries the id through builder.userId rather than as a key-value pair. There is no
   * enable flag here, and no empty-category check.
   */
  public static void onRegister(String userId) {
   
    if (isCloudEvn()) {
      return;
    }
    
    Plugins.getData().setUserId(userId);
    
    Tracker tracker = CJMTA.Builder.builder().build();
    CustomizedEvent.Builder builder = CustomizedEvent.builder();
    builder.category("register");
    builder.userId(userId);
    tracker.track(builder);
  }
  
  public static void onLoginGame() {
    
    if (isCloudEvn()) {
      return;
    }
    
    // Category-only custom event sent through customizedEvent.
    customizedEvent("LoginGame");
  }
  
  /**
   * Builds the custom event directly instead of through customizedEvent, so the single "job" pair
   * is sent even when job is null or empty.
   */
  public static void onChooseProfession(String job) {
    
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    CustomizedEvent.Builder builder = CustomizedEvent.builder();
    builder.category("ChooseProfession").kv("job", job);
    tracker.track(builder);
  }
  
  public static void onRoleCreated(String status) {
    
    if (isCloudEvn()) {
      // The cloud branch forwards status under "mta_onRoleCreated", matching the handling in
      // onRoleLoggedin.
      Plugins.getInterflow().custom("mta_onRoleCreated", status);
      return;
    }
    
    String label = "";
    // Failure label built from caller frames only for "fail", as in the other status events.
    if ("fail".equals(status)) {
      label = getReporter();
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    
    if (tracker.isEnableRoleCreatedEvent()) {
      tracker.track(RoleCreatedEvent.builder().label(label).status(status));
    }
  }
  
  public static void onGameUnionJoined() {
    
    if (isCloudEvn()) {
      return;
    }
    
    // Category-only custom event; a typed union event is sent separately by onGameUnionUserJoined.
    customizedEvent("GameUnionJoined");
  }
  
  @Deprecated
  public static void onFirstPurchase() {
  }
  
  public static void onSDKFirstPurchase() {
    
    if (isCloudEvn()) {
      return;
    }
    
    // Sends the custom category "FirstPurchase" through customizedEvent.
    customizedEvent("FirstPurchase");
  }
  
  public static void onRealmLevel(String realm) {
    
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    CustomizedEvent.Builder builder = CustomizedEvent.builder();
    // One "realm" pair, set directly on the builder, so null values are not filtered.
    builder.category("RealmLevel").kv("realm", realm);
    tracker.track(builder);
  }
  
  public static void onGameUnionUserJoined() {
    
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    if (tracker.isEnableGameUnionUserJoinedEvent()) {
      // Typed event gated on isEnableGameUnionUserJoinedEvent, unlike the custom GameUnionJoined
      // category.
      tracker.track(GameUnionUserJoinedEvent.builder());
    }
  }
  
  public static void onGameTaskMoved(String taskName) {
    
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    if (tracker.isEnableGameTaskMovedEvent()) {
      // taskName is used for both taskName and taskId, and taskType is the fixed "default".
      tracker.track(GameTaskMovedEvent
                        .builder()
                        .taskName(taskName)
                        .taskId(taskName)
                        .taskType("default"));
    }
  }
  
  public static void onGameLevelChanged(String beforeLevel) {
    
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    if (tracker.isEnableGameLevelChangedEvent()) {
      // Only the level before the change is passed; the new level is not a parameter of this
      // method.
      tracker.track(GameLevelChangedEvent
                        .builder()
                        .beforeLevel(beforeLevel));
    }
  }
  
  public static void onGameVIPLevel(String vip) {
    
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    CustomizedEvent.Builder builder = CustomizedEvent.builder();
    // One "vip" pair, sent directly with no enable flag.
    builder.category("VIPLevel").kv("vip", vip);
    tracker.track(builder);
  }
  
  public static void onGamePremiumGift(String gift) {
    
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    CustomizedEvent.Builder builder = CustomizedEvent.builder();
    // One "gift" pair, built the same way as onGameVIPLevel.
    builder.category("PremiumGift").kv("gift", gift);
    tracker.track(builder);
  }

  public static void onRegisteredRequestEvent(String userSource) {
    
    if (isCloudEvn()) {
      return;
    }
    
    Tracker tracker = CJMTA.Builder.builder().build();
    CustomizedEvent.Builder builder = CustomizedEvent.builder();
    // userSource is sent under the short key "usrc", matching the short-key style of the
    // PurchaseEvent map.
    builder.category("RegisteredRequestEvent").kv("usrc", userSource);
    tracker.track(builder);
  }
}

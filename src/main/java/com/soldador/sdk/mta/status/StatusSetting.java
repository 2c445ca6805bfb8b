/*
 * Switches every per-event setting in EventsStatus at once by assigning one constant to each of
 * its 33 static fields. setNone writes ANALYSIS_NO everywhere and setAllSend writes
 * ANALYSIS_YES_SNED everywhere. ANALYSIS_YES_SNED matches the initial values, so calling
 * setAllSend after setNone restores the defaults. Neither method reads the current values or
 * returns anything, and no method here writes ANALYSIS_YES_SAVE, so a mixed or saving setup has to
 * be made by assigning individual fields directly. The methods share no state beyond EventsStatus,
 * and whichever is called last determines the result.
 */
package com.soldador.sdk.mta.status;

import com.soldador.sdk.mta.status.EventStatisticsStatus.EventsStatus;

/**
 * The class has only static methods and no fields, so it is used without creating an instance.
 */
public class StatusSetting {
    /**
     * Sets all 33 fields to their type's ANALYSIS_NO constant. Calling it twice leaves the same
     * state, and any field that was set individually beforehand is overwritten too.
     */
    public static void setNone() {
        //自定义事件
        EventsStatus.customizedEvent =  EventStatisticsStatus.CustomizedEvent.ANALYSIS_NO;
        //sdk激活
        EventsStatus.sdkActivatedEvent = EventStatisticsStatus.SDKActivatedEvent.ANALYSIS_NO;
        //sdk加载
        EventsStatus.sdkLoadedEvent = EventStatisticsStatus.SDKLoadedEvent.ANALYSIS_NO;
        //请求注册页面
        EventsStatus.registerPageDisplayRequestedEvent = EventStatisticsStatus.RegisterPageDisplayRequestedEvent.ANALYSIS_NO;
        //注册页面已展示
        EventsStatus.registerPageDisplayedEvent = EventStatisticsStatus.RegisterPageDisplayedEvent.ANALYSIS_NO;
        //注册成功
        EventsStatus.registeredEvent = EventStatisticsStatus.RegisteredEvent.ANALYSIS_NO;
        //请求登录页面
        EventsStatus.loginPageDisplayRequestedEvent = EventStatisticsStatus.LoginPageDisplayRequestedEvent.ANALYSIS_NO;
        //登录页面已展示
        EventsStatus.loginPageDisplayedEvent = EventStatisticsStatus.LoginPageDisplayedEvent.ANALYSIS_NO;
        //登录成功
        EventsStatus.loggedinEvent = EventStatisticsStatus.LoggedinEvent.ANALYSIS_NO;
        //公告页面已展示
        EventsStatus.noticePageDisplayedEvent = EventStatisticsStatus.NoticePageDisplayedEvent.ANALYSIS_NO;
        //账号注销
        EventsStatus.accountLogoutEvent = EventStatisticsStatus.AccountLogoutEvent.ANALYSIS_NO;
        //请求支付
        EventsStatus.payRequestedEvent = EventStatisticsStatus.PayRequestedEvent.ANALYSIS_NO;
        //请求支付页面
        EventsStatus.payPageDisplayRequestedEvent = EventStatisticsStatus.PayPageDisplayRequestedEvent.ANALYSIS_NO;
        //支付页面已展示
        EventsStatus.payPageDisplayedEvent = EventStatisticsStatus.PayPageDisplayedEvent.ANALYSIS_NO;
        //已选支付方式
        EventsStatus.payMethodConfirmedEvent = EventStatisticsStatus.PayMethodConfirmedEvent.ANALYSIS_NO;
        // gravitationCheckedEvent has no label comment but is turned off like the rest; a field
        // missing from this list would keep its earlier value after setNone.
        EventsStatus.gravitationCheckedEvent = EventStatisticsStatus.GravitationCheckedEvent.ANALYSIS_NO;
        //请求开机页面
        EventsStatus.splashStartRequestedEvent = EventStatisticsStatus.SplashStartRequestedEvent.ANALYSIS_NO;
        //访问资源服务器
        EventsStatus.resourceServerVisitRequestedEvent = EventStatisticsStatus.ResourceServerVisitRequestedEvent.ANALYSIS_NO;
        //请求版本检查
        EventsStatus.appVersionCheckRequestedEvent = EventStatisticsStatus.AppVersionCheckRequestedEvent.ANALYSIS_NO;
        //请求资源加载
        EventsStatus.resourceLoadingRequestedEvent = EventStatisticsStatus.ResourceLoadingRequestedEvent.ANALYSIS_NO;
        //资源更新开始
        EventsStatus.resourceUpdateStartedEvent = EventStatisticsStatus.ResourceUpdateStartedEvent.ANALYSIS_NO;
        //资源更新结束
        EventsStatus.resourceUpdatedEvent = EventStatisticsStatus.ResourceUpdatedEvent.ANALYSIS_NO;
        //游戏服信息已加载
        EventsStatus.gameServerListedEvent = EventStatisticsStatus.GameServerListedEvent.ANALYSIS_NO;
        //进入游戏服
        EventsStatus.gameServerLoggedinEvent = EventStatisticsStatus.GameServerLoggedinEvent.ANALYSIS_NO;
        // roleCreatedEvent keeps its place between gameServerLoggedinEvent and
        // roleLoginRequestedEvent, as in the EventsStatus declarations. The writes are
        // independent, so their order does not change the result, but matching the declaration
        // order makes a skipped field easy to see.
        EventsStatus.roleCreatedEvent = EventStatisticsStatus.RoleCreatedEvent.ANALYSIS_NO;
        //请求选择/创建角色
        EventsStatus.roleLoginRequestedEvent = EventStatisticsStatus.RoleLoginRequestedEvent.ANALYSIS_NO;
        //角色登录成功
        EventsStatus.roleLoggedinEvent = EventStatisticsStatus.RoleLoggedinEvent.ANALYSIS_NO;
        //角色退出
        EventsStatus.roleLogoutEvent = EventStatisticsStatus.RoleLogoutEvent.ANALYSIS_NO;
        //游戏后台化
        EventsStatus.gameBackgroundSwitchedEvent = EventStatisticsStatus.GameBackgroundSwitchedEvent.ANALYSIS_NO;
        //游戏前台化
        EventsStatus.gameForegroundSwitchedEvent = EventStatisticsStatus.GameForegroundSwitchedEvent.ANALYSIS_NO;
        //【联运】用户加入游戏
        EventsStatus.gameUnionUserJoinedEvent = EventStatisticsStatus.GameUnionUserJoinedEvent.ANALYSIS_NO;
        // gameTaskMovedEvent is also switched off here. Each assignment uses the enum type that
        // matches its field, because a constant of another event type would not compile.
        EventsStatus.gameTaskMovedEvent = EventStatisticsStatus.GameTaskMovedEvent.ANALYSIS_NO;
        //游戏关卡变化
        EventsStatus.gameLevelChangedEvent = EventStatisticsStatus.GameLevelChangedEvent.ANALYSIS_NO;
    }

    /**
     * Mirrors setNone but sets every field to ANALYSIS_YES_SNED, the value each field is
     * initialised with. Repeated calls leave the same state, and after it runs the state equals a
     * freshly initialised EventsStatus.
     */
    public static void setAllSend() {
        //自定义事件
        EventsStatus.customizedEvent =  EventStatisticsStatus.CustomizedEvent.ANALYSIS_YES_SNED;
        //sdk激活
        EventsStatus.sdkActivatedEvent = EventStatisticsStatus.SDKActivatedEvent.ANALYSIS_YES_SNED;
        //sdk加载
        EventsStatus.sdkLoadedEvent = EventStatisticsStatus.SDKLoadedEvent.ANALYSIS_YES_SNED;
        //请求注册页面
        EventsStatus.registerPageDisplayRequestedEvent = EventStatisticsStatus.RegisterPageDisplayRequestedEvent.ANALYSIS_YES_SNED;
        //注册页面已展示
        EventsStatus.registerPageDisplayedEvent = EventStatisticsStatus.RegisterPageDisplayedEvent.ANALYSIS_YES_SNED;
        //注册成功
        EventsStatus.registeredEvent = EventStatisticsStatus.RegisteredEvent.ANALYSIS_YES_SNED;
        //请求登录页面
        EventsStatus.loginPageDisplayRequestedEvent = EventStatisticsStatus.LoginPageDisplayRequestedEvent.ANALYSIS_YES_SNED;
        //登录页面已展示
        EventsStatus.loginPageDisplayedEvent = EventStatisticsStatus.LoginPageDisplayedEvent.ANALYSIS_YES_SNED;
        //登录成功
        EventsStatus.loggedinEvent = EventStatisticsStatus.LoggedinEvent.ANALYSIS_YES_SNED;
        //公告页面已展示
        EventsStatus.noticePageDisplayedEvent = EventStatisticsStatus.NoticePageDisplayedEvent.ANALYSIS_YES_SNED;
        //账号注销
        EventsStatus.accountLogoutEvent = EventStatisticsStatus.AccountLogoutEvent.ANALYSIS_YES_SNED;
        //请求支付
        EventsStatus.payRequestedEvent = EventStatisticsStatus.PayRequestedEvent.ANALYSIS_YES_SNED;
        //请求支付页面
        EventsStatus.payPageDisplayRequestedEvent = EventStatisticsStatus.PayPageDisplayRequestedEvent.ANALYSIS_YES_SNED;
        //支付页面已展示
        EventsStatus.payPageDisplayedEvent = EventStatisticsStatus.PayPageDisplayedEvent.ANALYSIS_YES_SNED;
        //已选支付方式
        EventsStatus.payMethodConfirmedEvent = EventStatisticsStatus.PayMethodConfirmedEvent.ANALYSIS_YES_SNED;
        // gravitationCheckedEvent is restored with the others. Both methods list the same 33
        // fields, so a field added to EventsStatus needs a line in each.
        EventsStatus.gravitationCheckedEvent = EventStatisticsStatus.GravitationCheckedEvent.ANALYSIS_YES_SNED;
        //请求开机页面
        EventsStatus.splashStartRequestedEvent = EventStatisticsStatus.SplashStartRequestedEvent.ANALYSIS_YES_SNED;
        //访问资源服务器
        EventsStatus.resourceServerVisitRequestedEvent = EventStatisticsStatus.ResourceServerVisitRequestedEvent.ANALYSIS_YES_SNED;
        //请求版本检查
        EventsStatus.appVersionCheckRequestedEvent = EventStatisticsStatus.AppVersionCheckRequestedEvent.ANALYSIS_YES_SNED;
        //请求资源加载
        EventsStatus.resourceLoadingRequestedEvent = EventStatisticsStatus.ResourceLoadingRequestedEvent.ANALYSIS_YES_SNED;
        //资源更新开始
        EventsStatus.resourceUpdateStartedEvent = EventStatisticsStatus.ResourceUpdateStartedEvent.ANALYSIS_YES_SNED;
        //资源更新结束
        EventsStatus.resourceUpdatedEvent = EventStatisticsStatus.ResourceUpdatedEvent.ANALYSIS_YES_SNED;
        //游戏服信息已加载
        EventsStatus.gameServerListedEvent = EventStatisticsStatus.GameServerListedEvent.ANALYSIS_YES_SNED;
        //进入游戏服
        EventsStatus.gameServerLoggedinEvent = EventStatisticsStatus.GameServerLoggedinEvent.ANALYSIS_YES_SNED;
        // roleCreatedEvent is switched back on in the same position it has in setNone, keeping the
        // two lists comparable line for line.
        EventsStatus.roleCreatedEvent = EventStatisticsStatus.RoleCreatedEvent.ANALYSIS_YES_SNED;
        //请求选择/创建角色
        EventsStatus.roleLoginRequestedEvent = EventStatisticsStatus.RoleLoginRequestedEvent.ANALYSIS_YES_SNED;
        //角色登录成功
        EventsStatus.roleLoggedinEvent = EventStatisticsStatus.RoleLoggedinEvent.ANALYSIS_YES_SNED;
        //角色退出
        EventsStatus.roleLogoutEvent = EventStatisticsStatus.RoleLogoutEvent.ANALYSIS_YES_SNED;
        //游戏后台化
        EventsStatus.gameBackgroundSwitchedEvent = EventStatisticsStatus.GameBackgroundSwitchedEvent.ANALYSIS_YES_SNED;
        //游戏前台化
        EventsStatus.gameForegroundSwitchedEvent = EventStatisticsStatus.GameForegroundSwitchedEvent.ANALYSIS_YES_SNED;
        //【联运】用户加入游戏
        EventsStatus.gameUnionUserJoinedEvent = EventStatisticsStatus.GameUnionUserJoinedEvent.ANALYSIS_YES_SNED;
        // gameTaskMovedEvent returns to ANALYSIS_YES_SNED; only the final constant name differs
        // from the matching line in setNone.
        EventsStatus.gameTaskMovedEvent = EventStatisticsStatus.GameTaskMovedEvent.ANALYSIS_YES_SNED;
        //游戏关卡变化
        EventsStatus.gameLevelChangedEvent = EventStatisticsStatus.GameLevelChangedEvent.ANALYSIS_YES_SNED;
    }
}

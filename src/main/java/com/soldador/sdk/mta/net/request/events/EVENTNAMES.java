/*
 * Holds the event-name strings as implicitly public static final fields of an interface, each
 * value equal to its own field name. The first group matches the IMTA_SDK callbacks and the second
 * the IMTA_APP ones, with the on prefix dropped.
 */
package com.soldador.sdk.mta.net.request.events;

public interface EVENTNAMES {

    /**
     * Renaming a field without its string, or the reverse, breaks the match between constant name
     * and value that every entry in this file keeps.
     */
    String SDKActivatedEvent = "SDKActivatedEvent";// 激活sdk 事件

    String SDKLoadedEvent = "SDKLoadedEvent"; // 加载SDK事件

    String GravitationCheckedEvent="GravitationCheckedEvent";

    String LoginPageDisplayRequestedEvent = "LoginPageDisplayRequestedEvent"; // 请求登陆界面事件

    String LoginPageDisplayedEvent = "LoginPageDisplayedEvent"; // 展示登陆界面事件

    String RegisterPageDisplayRequestedEvent = "RegisterPageDisplayRequestedEvent"; // 请求注册界面事件

    String RegisterPageDisplayedEvent = "RegisterPageDisplayedEvent"; // 注册界面显示事件

    String RegisteredEvent = "RegisteredEvent"; // 注册成功事件

    String LoggedinEvent = "LoggedinEvent"; //登陆成功事件

    String AccountLogoutEvent = "AccountLogoutEvent"; // 游戏账号注销事件

    String PayPageDisplayedEvent="PayPageDisplayedEvent";//显示支付页面事件

    String PayPageDisplayRequestedEvent="PayPageDisplayRequestedEvent";//请求支付界面事件

    String PayMethodConfirmedEvent="PayMethodConfirmedEvent";//选择支付方式事件

    String PayRequestedEvent="PayRequestedEvent";//支付请求事件

    String NoticePageDisplayedEvent ="NoticePageDisplayedEvent";//显示公告界面事件

    /**
     * App events start here; IMTA_APP's onChooseProfession, onFirstPurchase, onRegister,
     * onLoginGame, onPurchaseEvent, onFirstopen, onGameUnionJoined, onRealmLevel and the two
     * onResourceDownload methods have no constant.
     */
    String SplashStartRequestedEvent = "SplashStartRequestedEvent"; // 游戏开始加载事件

    String AppVersionCheckRequestedEvent = "AppVersionCheckRequestedEvent"; //  游戏版本检测

    String GameForegroundSwitchedEvent = "GameForegroundSwitchedEvent"; // 游戏切换到前台事件

    String GameBackgroundSwitchedEvent = "GameBackgroundSwitchedEvent"; // 游戏切换到后台事件

    String GameServerListedEvent = "GameServerListedEvent"; // 游戏 区服列表拉取

    String RoleLoginRequestedEvent = "RoleLoginRequestedEvent"; // 游戏 角色登陆请求事件

    String RoleLoggedinEvent = "RoleLoggedinEvent"; // 游戏 角色登陆事件

    String GameServerLoggedinEvent = "GameServerLoggedinEvent";//区服登录事件

    String RoleLogoutEvent = "RoleLogoutEvent"; // 游戏角色注销事件

    String ResourceUpdateStartedEvent = "ResourceUpdateStartedEvent"; // 资源更新开始

    String ResourceUpdatedEvent = "ResourceUpdatedEvent"; // 资源完成更新

    String ResourceLoadingRequestedEvent = "ResourceLoadingRequestedEvent"; // 游戏资源加载事件

    String ResourceServerVisitRequestedEvent = "ResourceServerVisitRequestedEvent"; // 游戏服务器访问数据事件

    String GameTaskMovedEvent = "GameTaskMovedEvent"; // 角色游戏任务变化事件

    String GameLevelChangedEvent = "GameLevelChangedEvent"; // 游戏角色升级等级事件

    /**
     * Matches onGameUnionUserJoinedEvent, not the separate onGameUnionJoined callback.
     */
    String GameUnionUserJoinedEvent = "GameUnionUserJoinedEvent"; // 加入游戏公会事件

    String RoleCreatedEvent = "RoleCreatedEvent"; // 角色创建事件

}

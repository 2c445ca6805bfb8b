package com.soldador.sdk.mta.platform;

import com.soldador.sdk.mta.event.AppVersionCheckRequestedEvent;
import com.soldador.sdk.mta.event.CustomizedEvent;
import com.soldador.sdk.mta.event.GameBackgroundSwitchedEvent;
import com.soldador.sdk.mta.event.GameForegroundSwitchedEvent;
import com.soldador.sdk.mta.event.GameLevelChangedEvent;
import com.soldador.sdk.mta.event.GameServerListedEvent;
import com.soldador.sdk.mta.event.GameServerLoggedinEvent;
import com.soldador.sdk.mta.event.GameTaskMovedEvent;
import com.soldador.sdk.mta.event.GameUnionUserJoinedEvent;
import com.soldador.sdk.mta.event.ResourceLoadingRequestedEvent;
import com.soldador.sdk.mta.event.ResourceServerVisitRequestedEvent;
import com.soldador.sdk.mta.event.ResourceUpdateStartedEvent;
import com.soldador.sdk.mta.event.ResourceUpdatedEvent;
import com.soldador.sdk.mta.event.RoleCreatedEvent;
import com.soldador.sdk.mta.event.RoleLoggedinEvent;
import com.soldador.sdk.mta.event.RoleLoginRequestedEvent;
import com.soldador.sdk.mta.event.RoleLogoutEvent;
import com.soldador.sdk.mta.event.SplashStartRequestedEvent;

/**
 * Description:   游戏相关的事件搜集
 */

public interface IAPP {

    /**
     * 游戏开始加载事件
     */
    void onSplashStartRequestedEvent(SplashStartRequestedEvent.Builder builder);

    /**
     * 游戏版本检测
     */
    void onAppVersionCheckRequestedEvent(AppVersionCheckRequestedEvent.Builder builder);

    /**
     * 游戏切换到前台事件
     */
    void onGameForegroundSwitchedEvent(GameForegroundSwitchedEvent.Builder builder);

    /**
     * 游戏切换到后台事件
     */
    void onGameBackgroundSwitchedEvent(GameBackgroundSwitchedEvent.Builder builder);

    /**
     * 游戏 区服列表拉取
     */
    void onGameServerListedEvent(GameServerListedEvent.Builder builder);

    /**
     * 游戏 角色登陆请求事件
     */
    void onRoleLoginRequestedEvent(RoleLoginRequestedEvent.Builder builder);

    /**
     * 游戏 角色登陆事件
     */
    void onRoleLoggedinEvent(RoleLoggedinEvent.Builder builder);

    /**
     * 区服登录事件
     */
    void onGameServerLoggedinEvent(GameServerLoggedinEvent.Builder builder);

    /**
     * 游戏角色注销事件
     */
    void onRoleLogoutEvent(RoleLogoutEvent.Builder builder);

    /**
     * 资源更新开始
     */
    void onResourceUpdateStartedEvent(ResourceUpdateStartedEvent.Builder builder);

    /**
     * 资源完成更新
     */
    void onResourceUpdatedEvent(ResourceUpdatedEvent.Builder builder);

    /**
     * 游戏资源加载事件
     */
    void onResourceLoadingRequestedEvent(ResourceLoadingRequestedEvent.Builder builder);

    /**
     * 游戏服务器访问数据事件
     */
    void onResourceServerVisitRequestedEvent(ResourceServerVisitRequestedEvent.Builder builder);

    /**
     * 角色游戏任务变化事件
     */
    void onGameTaskMovedEvent(GameTaskMovedEvent.Builder builder);

    /**
     * 游戏角色升级等级事件
     */
    void onGameLevelChangedEvent(GameLevelChangedEvent.Builder builder);


    /**
     * 游戏公会事件
     */
    void onGameUnionUserJoinedEvent(GameUnionUserJoinedEvent.Builder builder);

    //创建角色事件
    void onRoleCreatedEvent(RoleCreatedEvent.Builder builder);

    /**
     * 以下 分别对应 自定义事件
     * 选择职业
     */
    void onChooseProfession(CustomizedEvent.Builder builder);

    /**
     * 第一次充值
     */
    void onFirstPurchase(CustomizedEvent.Builder builder);

    /**
     * 注册
     */
    void onRegister(CustomizedEvent.Builder builder);


    /**
     * 登陆游戏
     */
    void onLoginGame(CustomizedEvent.Builder builder);


    /**
     * 首次打开事件
     */
    void onFirstopen(CustomizedEvent.Builder builder);

    /**
     * 创建角色
     */
    void onRoleCreated(CustomizedEvent.Builder builder);


    /**
     * 进入公会
     */
    void onGameUnionJoined(CustomizedEvent.Builder builder);


    /**
     * 世界排行
     */
    void onRealmLevel(CustomizedEvent.Builder builder);

    /**
     * 资源更新开始
     */
    void onResourceDownloadBegins(CustomizedEvent.Builder builder);


    /**
     * 资源更新结束
     */
    void onResourceDownloadComplete(CustomizedEvent.Builder builder);

}

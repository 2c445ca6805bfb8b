package com.soldador.sdk.mta.imta.inter;

/**
 * Description:   游戏相关的事件搜集
 */

public interface IMTA_APP {

    /**
     * 游戏开始加载事件
     */
    void onSplashStartRequestedEvent(String str);

    /**
     * 游戏版本检测
     */
    void onAppVersionCheckRequestedEvent(String str);

    /**
     * 游戏切换到前台事件
     */
    void onGameForegroundSwitchedEvent(String str);

    /**
     * 游戏切换到后台事件
     */
    void onGameBackgroundSwitchedEvent(String str);

    /**
     * 游戏 区服列表拉取
     */
    void onGameServerListedEvent(String str);

    /**
     * 游戏 角色登陆请求事件
     */
    void onRoleLoginRequestedEvent(String str);

    /**
     * 游戏 角色登陆事件
     */
    void onRoleLoggedinEvent(String str);

    /**
     * 区服登录事件
     */
    void onGameServerLoggedinEvent(String str);

    /**
     * 游戏角色注销事件
     */
    void onRoleLogoutEvent(String str);

    /**
     * 资源更新开始
     */
    void onResourceUpdateStartedEvent(String str);

    /**
     * 资源完成更新
     */
    void onResourceUpdatedEvent(String str);

    /**
     * 游戏资源加载事件
     */
    void onResourceLoadingRequestedEvent(String str);

    /**
     * 游戏服务器访问数据事件
     */
    void onResourceServerVisitRequestedEvent(String str);

    /**
     * 角色游戏任务变化事件
     */
    void onGameTaskMovedEvent(String str);

    /**
     * 游戏角色升级等级事件
     */
    void onGameLevelChangedEvent(String str);


    /**
     * 选择职业
     */
    void onChooseProfession(String str);

    /**
     * 第一次充值
     */
    void onFirstPurchase(String str);

    /**
     * 注册
     */
    void onRegister(String str);

    /**
     * 登陆游戏
     */
    void onLoginGame(String str);

    /**
     * 充值事件
     */
    void onPurchaseEvent(String str);

    /**
     * 首次打开事件
     */
    void onFirstopen(String str);

    /**
     * 进入公会
     */
    void onGameUnionJoined(String str);

    /**
     * 世界排行
     */
    void onRealmLevel(String str);

    /**
     * 资源更新开始
     */
    void onResourceDownloadBegins(String str);

    /**
     * 资源更新结束
     */
    void onResourceDownloadComplete(String str);

    /**
     * 公会事件
     */
    void onGameUnionUserJoinedEvent(String str);

    /**
     * 角色创建
     */
    void onRoleCreatedEvent(String str);

}

/*
 * Declares callbacks for SDK-side events, each taking a single String: activation, loading, login
 * and register pages, account login and logout, pay pages and requests, notices and custom events.
 * Each method name except onCustomizedEvent is on plus a constant in EVENTNAMES.
 */
package com.soldador.sdk.mta.imta.inter;

/**
 * Description:   与sdk相关的事件搜集
 */

public interface IMTA_SDK {

    // 激活sdk 事件
    void onSDKActivatedEvent(String str);

    // 加载SDK事件
    void onSDKLoadedEvent(String str);

    /**
     * Has no note of its own; its string counterpart is the GravitationCheckedEvent constant in
     * EVENTNAMES, and its Builder form is in ISDK.
     */
    void onGravitationCheckedEvent(String str);

    // 请求登陆界面事件
    void onLoginPageDisplayRequestedEvent(String str);

    // 展示登陆界面事件
    void onLoginPageDisplayedEvent(String str);

    // 请求注册界面事件
    void onRegisterPageDisplayRequestedEvent(String str);

    // 注册界面显示事件
    void onRegisterPageDisplayedEvent(String str);

    // 注册成功事件
    void onRegisteredEvent(String str);

    //登陆成功事件
    void onLoggedinEvent(String str);

    // 游戏账号注销事件
    void onAccountLogoutEvent(String str);


    //支付相关
    // 显示支付界面事件
    void onPayPageDisplayedEvent(String str);

    // 请求显示支付界面事件
    void onPayPageDisplayRequestedEvent(String str);

    //选择支付方式事件
    void onPayMethodConfirmedEvent(String str);

    // 支付请求事件
    void onPayRequestedEvent(String str);

    //显示公告界面事件
    void onNoticePageDisplayedEvent(String str);

    //自定义事件
    void onCustomizedEvent(String str);

}

package com.soldador.sdk.mta.platform;

import com.soldador.sdk.mta.event.AccountLogoutEvent;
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
import com.soldador.sdk.mta.event.SDKActivatedAfterEvent;
import com.soldador.sdk.mta.event.SDKActivatedEvent;
import com.soldador.sdk.mta.event.SDKLoadedEvent;
import com.soldador.sdk.mta.event.UserAgreementPageDisplayedEvent;

/**
 * Description:   与sdk相关的事件搜集
 */

public interface ISDK {

    // 激活sdk 事件
    void onSDKActivatedEvent(SDKActivatedEvent.Builder builder);

    // 加载SDK事件
    void onSDKLoadedEvent(SDKLoadedEvent.Builder builder);

    /**
     * Every method takes the event's Builder instead of the String used by IMTA_SDK. Four events
     * here have no IMTA_SDK method and no EVENTNAMES constant: the login and pay real-name pages,
     * the user agreement page and onSDKActivatedAfterEvent. SoldaDorMTAAdapter leaves these four
     * unimplemented, so adding a method to this interface forces a change in every concrete
     * adapter subclass unless the adapter gains an empty version.
     */
    void onGravitationCheckedEvent(GravitationCheckedEvent.Builder builder);


    //  请求登陆界面事件
    void onLoginPageDisplayRequestedEvent(LoginPageDisplayRequestedEvent.Builder builder);

    // 展示登陆界面事件
    void onLoginPageDisplayedEvent(LoginPageDisplayedEvent.Builder builder);

    // 请求注册界面事件
    void onRegisterPageDisplayRequestedEvent(RegisterPageDisplayRequestedEvent.Builder builder);

    // 注册界面显示事件
    void onRegisterPageDisplayedEvent(RegisterPageDisplayedEvent.Builder builder);

    // 注册成功事件
    void onRegisteredEvent(RegisteredEvent.Builder builder);

    //登陆成功事件
    void onLoggedinEvent(LoggedinEvent.Builder builder);

    // 游戏账号注销事件
    void onAccountLogoutEvent(AccountLogoutEvent.Builder builder);


    //支付相关
    // 显示支付界面事件
    void onPayPageDisplayedEvent(PayPageDisplayedEvent.Builder builder);

    // 请求显示支付界面事件
    void onPayPageDisplayRequestedEvent(PayPageDisplayRequestedEvent.Builder builder);

    //选择支付方式事件
    void onPayMethodConfirmedEvent(PayMethodConfirmedEvent.Builder builder);

    // 支付请求事件
    void onPayRequestedEvent(PayRequestedEvent.Builder builder);

    //显示公告界面事件
    void onNoticePageDisplayedEvent(NoticePageDisplayedEvent.Builder builder);


    //显示实名界面展示事件
    void onLoginRealNamePageDisplayedEvent(LoginRealNamePageDisplayedEvent.Builder builder);

    //显示支付实名界面展示事件
    void onPayRealNamePageDisplayedEvent(PayRealNamePageDisplayedEvent.Builder builder);

    //显示用户协议事件
    void onUserAgreementPageDisplayedEvent(UserAgreementPageDisplayedEvent.Builder builder);

    /**
     * SDK激活后事件
     */
    void onSDKActivatedAfterEvent(SDKActivatedAfterEvent.Builder builder);

}

/*
 * Declares the full set of SDK operations, from pre-initialisation and login through store
 * queries, payment, sharing, exit and reward handling, each taking a parameter object whose type
 * the implementer chooses. CJSDK implements it as the public entry point and passes an
 * implementation with the same type arguments to CJSDKImplAdapter through registerCallBack.
 */
package com.soldador.sdk.framework.client;

import android.content.Context;

import com.soldador.sdk.bean.usercenter.UserExtraInfo;
import com.soldador.sdk.data.USource;
import com.soldador.sdk.data.UType;
import com.soldador.sdk.framework.parameter.Params;
import com.soldador.sdk.framework.parameter.PayV2Params;
import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.pay.FetchRewardListener;

/**
 * Each of the ten type parameters only has to extend Params, so every operation can take its own
 * parameter class, while pay(PayV2Params) and the query and reward methods use fixed types
 * instead.
 */
public interface ISDK<PREINIT extends Params, INIT extends Params, LOGIN extends Params,
        LOGOUT extends Params, SWITCHACCOUNT extends Params, PERSONALCENTER extends Params,
        SHOPLIST extends Params, PAY extends Params, EXIT extends Params, SHARE extends Params> {

    /**
     * 获取渠道方式
     */
    ClientType clientType();

    /**
     * 预初始化接口
     */
    void preInit(PREINIT param);

    /**
     * 初始化接口
     */
    void init(INIT params);
    /**
     * 登录接口
     */
    void login(LOGIN params);
    /**
     * 注销接口
     */
    void logOut(LOGOUT params);
    /**
     * 切换账号
     */
    void switchAccount(SWITCHACCOUNT params);
    /**
     * 个人中心接口
     */
    void personalCenter(PERSONALCENTER params);
    /**
     * 获取商品接口
     */
    void productList(SHOPLIST params);
    /**
     * 支付接口
     */
    void pay(PAY params);

    /**
     * V2下单接口
     */
    void pay(PayV2Params payV2Params);
    /**
     * 退出接口
     */
    void exit(EXIT params);

    /**
     * 分享
     */
    void share(SHARE params);

    /**
     * 获取实名认证信息
     */
    UType realNameInfo();
    /**
     * 获取用户来源信息
     */
    USource userSourceInfo();
    /**
     * 是否可以显示到问卷调查
     */
    boolean isQuestionnaireShow();
    /**
     * 展示到问卷调查
     */
    void showQuestionnaire(Context context);

    /**
     * 查询待领取的奖励
     */
    void queryReward(Context context, FetchRewardListener listener);

    /**
     * 发送待领取奖励
     */
    @Deprecated
    void sendReward(ICallBack callBack);
    /**
     * 消费奖励
     */
    void consumedReward(ICallBack callBack);

    /**
     * 获取用户额外信息
     */
    UserExtraInfo getUserExtraInfo();
}

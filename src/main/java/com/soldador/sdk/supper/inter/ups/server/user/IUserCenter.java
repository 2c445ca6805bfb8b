package com.soldador.sdk.supper.inter.ups.server.user;

import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.net.Response;
import com.soldador.sdk.supper.inter.supper.ISupper;

/**
 * 用户中心接口
 */
public interface IUserCenter extends ISupper {

    /**
     *  刷新token
     * @param callBack
     *
     */
    void refreshToken(ICallBack callBack);

    /**
     *  刷新token 同步
     *
     */
     Response refreshTokenSync();
    /**
     *  游戏注册/登入
     * @param callBack
     *
     */
    void appLogin(ICallBack callBack);

    /**
     *  校验token
     * @param callBack
     *
     */
    void checkToken(ICallBack callBack);


    /**
     *  获取个人信息
     * @param callBack
     *
     */
    void me(ICallBack callBack);

}

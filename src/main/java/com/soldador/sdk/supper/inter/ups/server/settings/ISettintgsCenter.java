package com.soldador.sdk.supper.inter.ups.server.settings;

import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.supper.ISupper;

/**
 * SDK配置管理中心
 */
public interface ISettintgsCenter extends ISupper {

    /**
     * 获取SDK配置:
     * @param callBack
     *
     */
    void sdksettings(ICallBack callBack);
    /**
     * 获取SDK语言:
     * @param callBack
     *
     */

    void tf(String lan,ICallBack callBack);

    /**
     * 获取地区限制：
     * @param callBack
     *
     */
    void sdkSwitchL(ICallBack callBack);

    /**
     * 获取充值配置:
     * @param callBack
     *
     */
    void sdkSwitchP(ICallBack callBack);
}

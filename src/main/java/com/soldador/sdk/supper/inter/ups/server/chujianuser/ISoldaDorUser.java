package com.soldador.sdk.supper.inter.ups.server.chujianuser;

import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.supper.ISupper;

import java.util.Map;

/**
 * Every request passes its fields as a String-to-String map, so key names are not checked at
 * compile time.
 */
public interface ISoldaDorUser extends ISupper{
    /**
     * 获取 OAuth Token
     *
     * @param map
     * @param callback
     */
    void oauth_token(Map<String, String> map, ICallBack callback);

    /**
     * 邮箱注册
     *
     * @param map
     * @param callback
     */
    void user_registration_email(Map<String, String> map, ICallBack callback);

    /**
     * 手机注册
     *
     * @param map
     * @param callback
     */
    void user_registration_mobile(Map<String, String> map, ICallBack callback);

    /**
     * 正常注册(用户名+密码)
     *
     * @param map
     * @param callback
     */
    void user_registration_normal(Map<String, String> map, ICallBack callback);

    /**
     * 普通登录(第三方平台 Token 登录 )
     *
     * @param map
     * @param callback
     */
    void user_registration_token(Map<String, String> map, ICallBack callback);

    /**
     * 获取手机注册验证码
     *
     * @param map
     * @param callback
     */
    void user_registration_mobile_verification_code(Map<String, String> map, ICallBack callback);

    /**
     * 获取手机账户升级验证码
     *
     * @param map
     * @param callback
     */
    void user_account_upgradebymobile_verification_code(Map<String, String> map, ICallBack callback);

    /**
     * The three password methods below have no description; their map contents are set by the
     * implementation.
     */
    void user_password(Map<String, String> params, ICallBack callback);

    void user_password_resetbymobile(Map<String, String> params, ICallBack callback);

    void user_password_resetbyemail(Map<String, String> map, ICallBack callback);


    /**
     * 通过邮箱重置密码(忘记密码)
     *
     * @param params
     * @param callback
     */
    void user_password_forgetbyemail(Map<String, String> params, ICallBack callback);

    /**
     * 通过手机重置密码
     *
     * @param params
     * @param callback
     */
    void user_password_forgetbymobile(Map<String, String> params, ICallBack callback);

    /**
     * 通过邮箱升级账户
     *
     * @param params
     * @param callback
     */
    void user_account_upgradebyemail(Map<String, String> params, ICallBack callback);

    /**
     * 通过手机升级账户
     *
     * @param params
     * @param callback
     */
    void user_account_upgradebymobile(Map<String, String> params, ICallBack callback);

    /**
     * 通过第三方平台升级用户账号
     *
     * @param params
     * @param callback
     */
    void user_account_upgradebytoken(Map<String, String> params, ICallBack callback);

    /**
     * 发送绑定邮箱确认码
     * @param params
     * @param callback
     */
    void user_account_bindemail(Map<String, String> params, ICallBack callback);
}

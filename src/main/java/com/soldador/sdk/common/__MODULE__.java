package com.soldador.sdk.common;

/**
 * 注释：业务配置
 */
public class __MODULE__ {

    /**
     * 框架
     * true 包含
     * false 不包含
     */
    public static boolean FRAMEWORK = true;


    /**
     * 日志模块
     * true 包含
     * false 不包含
     */
    public static boolean LOG = false;

    /**
     * 中间流程插件
     * true 包含
     * false 不包含
     */
    public static boolean INTER_FLOW = false;

    /**
     * 境内插件
     * true 包含
     * false 不包含
     */
    public static boolean DOMESTIC = false;

    /**
     * 微信
     * true 包含
     */
    public static boolean WECHAT = false;

    /**
     * 支付宝
     * true 包含
     */
    public static boolean ZHIFUBAO = false;

    /**
     * 华为
     * true 包含
     */
    public static boolean HUAWEI = false;


    /**
     * 极光
     * true 包含
     * false 不包含
     */
    public static boolean JIGUANG = false;

    /**
     * 境外插件
     * true 包含
     * false 不包含
     */
    public static boolean OVERSEAS = false;

    /**
     * mycard支付
     * true 包含
     */
    public static boolean MYCARD = false;

    /**
     * Facebook
     * true 包含
     */
    public static boolean FACEBOOK = false;
    /**
     * Google module switch, like the flags around it: true means the module is included, false
     * means it is not. These fields are static but not final, so they can change at runtime and
     * are not compile-time constants.
     */
    public static boolean GOOGLE = false;

    /**
     * Firebase
     * true 包含
     */
    public static boolean FIREBASE = false;

    /**
     * AppsFlyer
     * true 包含
     */
    public static boolean APPSFLYER = false;


    /**
     * OPPO
     */
    public static boolean OPPO = false;

    /**
     * 问卷调查
     * true 包含
     * false 不包含
     */
    public static boolean QUESTIONNAIRE = false;
}

/*
 * Declares a settings lookup by string key, returning text through getValues or a switch through
 * checkEnable, and groups key names in nested interfaces: SOLDADOR for base settings and further
 * named groups. Nothing in the interface binds a key to one method, so the caller chooses which
 * lookup to use. Several groups reuse the same literal, so their constants read the same entry.
 */
package com.soldador.sdk.supper.inter.config;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface ISettingsConfig extends ISupper {

    /**
     * Returns the raw text for key; ISettingsConfigAdapter answers null for any key.
     */
    String getValues(String key);

    /**
     * Reads key as an on/off switch; ISettingsConfigAdapter answers false, so a feature checked
     * this way stays off under that stub.
     */
    boolean checkEnable(String key);

    /**
     * base 配置，
     */
    interface SOLDADOR {
        String SDK_SWITCH_ACCOUNT_ICON = "sdk_switch_account_icon";
        String SDK_GUEST_LOGIN_ICON = "sdk_guest_login_icon";
        String SDK_LOGO = "sdk_logo";
        String OTHER_ACCOUNT_PROBLEM = "other_account_problem";
        String SDK_PROTOCOL_MESSAGE = "sdk_protocol_message";
        String SDK_PROTOCOL_ENABLED = "sdk_protocol_enabled"; // 协议开关
        String SDK_PROTOCOL_PRIVACY = "sdk_protocol_privacy";
        String SDK_PROTOCOL_TERMS = "sdk_protocol_terms";

        /**
         * The literal is android_shoppe_type, not shoppe_type, so this is a different entry from
         * the SHOPPE_TYPE constants in the groups below.
         */
        String SHOP_TYPE = "android_shoppe_type";
        String SHOP_ID = "android_shoppe_id";
        String VISITOR_SCREENSHOT_TO_PHOTO = "visitor_screenshot_to_photo"; // 游客截图提示。
        String VISITOR_REGISTER_ENABLED = "visitor_register_enabled";
        String ACCOUNT_REGISTER_ENABLED = "account_register_enabled"; // 账号快速注册操作
        String TELEPHONE_VCODE_REGISTER_ENABLED = "telephone_vcode_register_enabled"; // 手机注册
        String TELEPHONE_ONECLICK_REGISTER_ENABLED = "telephone_oneclick_register_enabled"; // 手机一键注册
        String CHANGE_MOBILE_SUCC_MESSAGE = "change_mobile_succ_message";
        String BIND_MOBILE_MESSAGE = "bind_mobile_message";
        String QUESTIONNAIRE_TITLE = "questionnaire_title";
        String QUESTIONNAIRE_ENABLED = "questionnaire_enabled";
        String FORCE_REAL_NAME_AUTHENTICATION_MESSAGE = "force_real_name_authentication_message";
        String FORCE_REAL_NAME_AUTHENTICATION = "force_real_name_authentication"; // 强制实名
        String REAL_NAME_AUTHENTICATION_MESSAGE = "real_name_authentication_message";
        String REAL_NAME_AUTHENTICATION = "real_name_authentication";
        String USERCENTER_IMPORTANT_MESSAGE = "usercenter_important_message"; // 重要信息
        String SUCCESSFUL_BIND = "successful_bind";
        String RETRIEVE_PASSWORD_TIP_MESSAGE = "retrieve_password_tip_message";
        String WEIXIN_PAY = "weixin_pay";
        String ZHIFUBAO_PAY = "zhifubao_pay";
        String YIBAO_PAY = "yibao_pay";
        String OLNY_ONCE_ACCOUNT_CHANGE = "olny_once_account_change";
        String PRESENT_GIFT_CODE = "present_gift_code";
        String NOTICE = "notice";
        String SDK_LANGUAGE = "sdk_language";
        String BOSS_URL = "boss_url";
        String WX_SHARE_APP_ID = "wx_share_app_id";
        /**
         * ANDROID_SDK_VERSION and IOS_SDK_VERSION are distinct entries here;
         * ILocalConfig.K.SDK_VERSION is a separate key read through ILocalConfig, not through this
         * interface.
         */
        String ANDROID_SDK_VERSION = "android_sdk_version";
        String IOS_SDK_VERSION = "ios_sdk_version";
        String UPGRADE_CAUTION = "upgrade_caution";
        String FACEBOOK_APP_ID = "facebook_app_id";
        String SDK_LOG = "sdk_log";
        String FACEBOOK_LOGIN_PROTOCOL_SCHEME = "facebook_login_protocol_scheme";
        String FACEBOOK_HOME_URL = "facebook_home_url";
        String WXPAY_PLUGIN_URL = "wxpay_plugin_url";
        String MYCARD_PAY_WAY = "mycard_pay_way";
        String WXPAY_PLUGIN_PACKAGE_NAME = "wxpay_plugin_package_name";
        String WXPAY_PLUGIN_VERSION = "wxpay_plugin_version";
        String APPSFLYER_KEY = "appsflyer_key";
        String SIGNATURE_APP_KEY = "signature_app_key";
        String REALNAME_APP_KEY = "realname_app_key";
        String GOOGLEPAY_PUBLIC_KEY = "googlepay_public_key";
    }

    /**
     * appid，等等。
     */
    interface YSDK {
        /**
         * These eight keys share their suffixes with the eight starting at WEIXIN_APP_ID below and
         * differ only by prefix, so the same setting is read for either side by swapping the
         * prefix.
         */
        String QQ_APP_ID = "qq_app_id";
        String QQ_SHOPPE_TYPE = "qq_shoppe_type";
        String QQ_ZONE_ID = "qq_zone_id";
        String QQ_APP_KEY = "qq_app_key";
        String QQ_SANDBOX_PAY_KEY = "qq_sandbox_pay_key";
        String QQ_ONLINE_PAY_KEY = "qq_online_pay_key";
        String QQ_IS_SANDBOX_PAY = "qq_is_sandbox_pay";
        String QQ_ORDER_CHECK_WAY = "qq_order_check_way";


        /**
         * Mirrors the group above: for example QQ_ZONE_ID maps to qq_zone_id and WEIXIN_ZONE_ID to
         * weixin_zone_id.
         */
        String WEIXIN_APP_ID = "weixin_app_id";
        String WEIXIN_SHOPPE_TYPE = "weixin_shoppe_type";
        String WEIXIN_ZONE_ID = "weixin_zone_id";
        String WEIXIN_APP_KEY = "weixin_app_key";
        String WEIXIN_SANDBOX_PAY_KEY = "weixin_sandbox_pay_key";
        String WEIXIN_ONLINE_PAY_KEY = "weixin_online_pay_key";
        String WEIXIN_IS_SANDBOX_PAY = "weixin_is_sandbox_pay";
        String WEIXIN_ORDER_CHECK_WAY = "weixin_order_check_way";
    }

    /**
     * game_id，等等。
     */
    interface UC {
        /**
         * GAME_ID and API_KEY carry no prefix, so any other group using game_id or api_key would
         * read the same entry.
         */
        String GAME_ID = "game_id";
        String API_KEY = "api_key";
        /**
         * Same literal as SHOPPE_TYPE in every group from VIVO to PPS, so UC.SHOPPE_TYPE and, say,
         * OPPO.SHOPPE_TYPE fetch one shared entry.
         */
        String SHOPPE_TYPE = "shoppe_type";
        String ORDER_CHECK_WAY = "order_check_way";
    }

    /**
     * This and each later group hold only SHOPPE_TYPE; the nested interface name is the only thing
     * that tells these constants apart in code.
     */
    interface VIVO {
        String SHOPPE_TYPE = "shoppe_type";
    }

    interface OPPO {
        String SHOPPE_TYPE = "shoppe_type";
    }

    interface HUAWEI {
        String SHOPPE_TYPE = "shoppe_type";
    }

    interface PAPA {
        String SHOPPE_TYPE = "shoppe_type";
    }

    interface LENOVO {
        String SHOPPE_TYPE = "shoppe_type";
    }

    interface YUEWEN {
        String SHOPPE_TYPE = "shoppe_type";
    }

    interface MEIZU {
        String SHOPPE_TYPE = "shoppe_type";
    }

    interface BILIBILI {
        String SHOPPE_TYPE = "shoppe_type";
    }

    interface COOLPAD {
        String SHOPPE_TYPE = "shoppe_type";
    }

    interface DANGLE {
        String SHOPPE_TYPE = "shoppe_type";
    }

    interface PPS {
        String SHOPPE_TYPE = "shoppe_type";
    }

}

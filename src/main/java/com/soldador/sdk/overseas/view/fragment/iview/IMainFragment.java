/*
 * The login screen's view contract: each login action has a matching callback for success. The
 * Facebook and Huawei actions also take a CallBack that receives a User.
 */
package com.soldador.sdk.overseas.view.fragment.iview;

import com.soldador.sdk.overseas.base.inter.CallBack;
import com.soldador.sdk.overseas.db.User;

/**
 * Login screen: account, guest, Facebook and Huawei login, each with its callback on success.
 */
public interface IMainFragment {

    void onFacebookLogin(String accessToken, String userId, String applicationId, CallBack<User> callBack);

    void onFacebookLoginCallBack();

    void onTouristsLanding();

    /**
     * Only the guest callback carries data: the new username, password and user id.
     */
    void onTouristsLandingCallBack(String username, String password, String userId);

    void onLogin(String username, String password);

    void onLoginCallBack();

    void onHuaweiLogin(String playerId, String playerLevel, String ts, String playerSign, CallBack<User> callBack);

    void onHuaweiLoginCallBack();
}

/*
 * Builds the user-center requests declared by UserCenterHttpServer: each static method asks
 * RetrofitUtils for a service proxy bound to the base URL that Plugins.getApi() holds at call
 * time, stores it in the shared static server field and returns that proxy's Single. Nothing is
 * sent until the caller subscribes. Every call replaces the stored proxy, so the field reflects
 * only the most recently used method.
 */
package com.soldador.sdk.overseas.http.request;

import android.os.SystemClock;

import com.soldador.sdk.bean.chujianuser.CheckTokenBean;
import com.soldador.sdk.bean.chujianuser.PersonalCenterBean;
import com.soldador.sdk.bean.chujianuser.RefreshTokenBean;
import com.soldador.sdk.bean.usercenter.CustomerApplicationAccountLoginBean;
import com.soldador.sdk.overseas.http.server.UserCenterHttpServer;
import com.soldador.sdk.retrofit.RetrofitUtils;
import com.soldador.sdk.supper.client.Plugins;

import io.reactivex.Single;

import retrofit2.Response;

public final class UserCenterRequestFactory {

    private static UserCenterHttpServer server;

    /**
     * 获取客户应用级别账号登录
     *
     * @param ttg
     * @param grantType
     * @param clientId
     * @param clientSecret
     */
    public static Single<Response<CustomerApplicationAccountLoginBean>> customerApplicationAccountLogin(
            String ttg,
            String grantType,
            String clientId,
            String clientSecret) {
        // Polls every 500 ms on the calling thread until a base URL is set, so the proxy below is
        // never built from a null URL; only this method waits, and the other three read the URL
        // without waiting.
        while (Plugins.getApi().getBaseUrl() == null) {
            SystemClock.sleep(500);
        }
        server = RetrofitUtils.getInstance().create(Plugins.getApi().getBaseUrl(), UserCenterHttpServer.class);
        return server.customerApplicationAccountLogin(
                ttg,
                grantType,
                clientId,
                clientSecret
       );
    }

    /**
     * 刷新令牌
     *
     * @param grantType
     * @param refreshToken
     */
    public static Single<Response<RefreshTokenBean>> refresgToken(
            String grantType,
            String refreshToken
    ) {
        // Reads the base URL without the wait used in customerApplicationAccountLogin, taking
        // whatever value Plugins holds at this moment.
        server = RetrofitUtils.getInstance().create(Plugins.getApi().getBaseUrl(), UserCenterHttpServer.class);
        return server.refresgToken(
                grantType,
                refreshToken
        );
    }

    /**
     * 校验令牌
     * @param token
     */
    public static Single<Response<CheckTokenBean>> checkToken(String token) {
        server = RetrofitUtils.getInstance().create(Plugins.getApi().getBaseUrl(), UserCenterHttpServer.class);
        return server.checkToken(
                token
        );
    }

    /**
     * 获取个人信息接口
     * @param accessToken
     */
    public static Single<Response<PersonalCenterBean>> me(String accessToken) {
        server = RetrofitUtils.getInstance().create(Plugins.getApi().getBaseUrl(), UserCenterHttpServer.class);
        return server.me(
                accessToken
        );
    }
}

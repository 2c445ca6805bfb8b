/*
 * Declares the user-center GET endpoints that UserCenterRequestFactory wraps. refresgToken and
 * customerApplicationAccountLogin both call usercenter/oauth/token and differ only in their query
 * parameters and headers. A refresh sends grant_type with refresh_token, while the application
 * login sends grant_type, client_id and client_secret plus the X-Soldador-TTG header.
 */
package com.soldador.sdk.overseas.http.server;

import com.soldador.sdk.bean.chujianuser.CheckTokenBean;
import com.soldador.sdk.bean.chujianuser.PersonalCenterBean;
import com.soldador.sdk.bean.chujianuser.RefreshTokenBean;
import com.soldador.sdk.bean.usercenter.CustomerApplicationAccountLoginBean;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * me carries the token in the X-Soldador-Access-Token header, whereas checkToken puts it in the
 * token query parameter, so the checked token appears in the request URL.
 */
public interface UserCenterHttpServer {

    /**
     * 获取用户中心的个人信息
     * @param accessToken
     * @return
     */
    @GET("usercenter/user/me")
    Single<Response<PersonalCenterBean>> me(@Header("X-Soldador-Access-Token") String accessToken);

    /**
     * 校验令牌
     * @param token
     * @return
     */
    @GET("usercenter/oauth/check_token")
    Single<Response<CheckTokenBean>> checkToken(
            @Query("token") String token
    );

    /**
     * 刷新令牌
     * @param grantType
     * @param refreshToken
     * @return
     */
    @GET("usercenter/oauth/token")
    Single<Response<RefreshTokenBean>> refresgToken(
            @Query("grant_type") String grantType,
            @Query("refresh_token") String refreshToken
    );

    /**
     * 获取客户应用级别账号登录
     * @param ttg
     * @param grantType
     * @param clientId
     * @param clientSecret
     * @return
     */
    @GET("usercenter/oauth/token")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Single<Response<CustomerApplicationAccountLoginBean>> customerApplicationAccountLogin(
            @Header("X-Soldador-TTG") String ttg,
            @Query("grant_type") String grantType,
            @Query("client_id") String clientId,
            @Query("client_secret") String clientSecret
    );

}

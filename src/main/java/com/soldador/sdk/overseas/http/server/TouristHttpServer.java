/*
 * Declares the visitor calls: registration_visitor posts with headers only to create a visitor,
 * and token4visitor posts a caller-built JSON payload with the TTG header to obtain the
 * PersonalAccountLoginBean that the other login routes also return.
 */
package com.soldador.sdk.overseas.http.server;

import com.soldador.sdk.bean.chujianuser.PersonalAccountLoginBean;
import com.soldador.sdk.bean.visitor.TouristRegistrationBean;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TouristHttpServer {

    /**
     * 游客登录 - 游客注册
     * @param TTG
     * @param accessToken
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("registration")
    Single<Response<TouristRegistrationBean>> registration_visitor(
            @Header("X-Soldador-TTG") String TTG,
            @Header("X-Soldador-Access-Token") String accessToken
     );

    /**
     * 游客登录
     * @param TTG
     * @param payload
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("auth/token4visitor")
    Single<Response<PersonalAccountLoginBean>> token4visitor(
            @Header("X-Soldador-TTG") String TTG,
            @Body RequestBody payload
     );

}

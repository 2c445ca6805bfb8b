/*
 * Declares the Facebook login exchange: a caller-built JSON body is posted to auth/token4facebook
 * with the X-Soldador-TTG header, and the reply decodes into the PersonalAccountLoginBean shared
 * with the other login routes.
 */
package com.soldador.sdk.overseas.http.server;

import com.soldador.sdk.bean.chujianuser.PersonalAccountLoginBean;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FacebookUserHttpServer {

    // 第三方账号登录 - facebook登录
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("auth/token4facebook")
    Single<Response<PersonalAccountLoginBean>> token4facebook (
            @Header("X-Soldador-TTG") String TTG,
            @Body RequestBody payload
    );

}

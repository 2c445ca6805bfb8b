/*
 * Declares the Google Play purchase calls to the order service. google_checkout posts the purchase
 * request to get an order id, and google_callback posts the Play purchase token for server-side
 * checking. Both return GooglePayCheckoutBean, and in both the argument named TTG is sent as the
 * X-Soldador-Access-Token header, not as the TTG header used elsewhere.
 */
package com.soldador.sdk.overseas.http.server;

import com.soldador.sdk.bean.pay.GooglePayCheckoutBean;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SoldaDorPayHttpServer {

    /**
     * 自建订单发送google play成功后的token进行服务端校验接口
     * @param TTG
     * @param payload
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("googlepay/callback")
    Single<Response<GooglePayCheckoutBean>> google_callback(
            @Header("X-Soldador-Access-Token") String TTG,
            @Body RequestBody payload
    );

    /**
     * 
     * 发起购买请求，以获取自建订单业务系统中的订单id
     * 
     * @param TTG
     * @param payload 
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("googlepay/checkout")
    Single<Response<GooglePayCheckoutBean>> google_checkout(
            @Header("X-Soldador-Access-Token") String TTG,
            @Body RequestBody payload
    );

}

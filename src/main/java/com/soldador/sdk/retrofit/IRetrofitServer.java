/*
 * Declares the lookup that returns a Retrofit client configured for a given base URL.
 */
package com.soldador.sdk.retrofit;

import retrofit2.Retrofit;

public interface IRetrofitServer {

    /**
     * 获取Retrofit实例
     */
    Retrofit  getRetrofitInstance(String baseUrl);

}

package com.soldador.sdk.retrofit;

/**
 * Creates Retrofit services on the SDK's shared client, one Retrofit instance per base url
 * (RetrofitServerFactory).
 */
public class RetrofitUtils {

    private static final RetrofitUtils retrofitUtils = new RetrofitUtils();

    public static RetrofitUtils getInstance() {
        return retrofitUtils;
    }

    public <T> T create(String baseUrl, Class<T> service) {
        return RetrofitServerFactory.getFactory().getRetrofitInstance(baseUrl).create(service);
    }
}

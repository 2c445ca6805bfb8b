/*
 * Builds and caches one Retrofit instance per base URL. All instances share the OkHttp client from
 * OkHttpUtils.getInstance() and use RxJava2 call adapters with Gson conversion. The eager
 * singleton from getFactory() owns the cache, and because getRetrofitInstance is synchronized,
 * concurrent callers asking for the same URL get the same instance.
 */
package com.soldador.sdk.retrofit;

import com.soldador.sdk.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitServerFactory implements IRetrofitServer {

    private static RetrofitServerFactory factory = new RetrofitServerFactory();

    private HashMap<String,Retrofit> cache = new HashMap<>();

    public static RetrofitServerFactory getFactory(){
        return factory;
    }

    /**
     * 获取Retrofit实例
     */
    @Override
    public synchronized Retrofit  getRetrofitInstance(String baseUrl) {
        if(baseUrl == null) return null;
        Retrofit r = cache.get(baseUrl);
        if(r == null){
            r =  new Retrofit.Builder()
                    .client(getOkHttpClient())
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(new NullOnEmptyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            cache.put(baseUrl, r);
        }
        return r;
    }

    private OkHttpClient getOkHttpClient(){
        return OkHttpUtils.getInstance();
    }

}

/*
 * Sends GET, form POST and JSON POST requests through one lazily built, shared OkHttpClient, each
 * started from a background thread supplied by Plugins. Every request method follows the same
 * path: copy the headers, validate the URL, attach a body if there is one, then enqueue the call
 * so the caller's Callback gets the result asynchronously. A malformed URL never reaches the
 * network; it is logged and reported to the callback as an IOException with a null Call. The
 * timeout fields and the Plugins application must be set before the first request, because the
 * client reads them once, when it is built.
 */
package com.soldador.sdk.okhttp;

import com.soldador.sdk.okhttp.interceptor.LogInterceptor;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.ExceptionUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttpUtils {

    /**
     * Built on first use by getInstance and reused afterwards, so its interceptor, cache and
     * connection pool are shared by all requests.
     */
    private static OkHttpClient client;

    /**
     * Timeouts in seconds; they are read only when the client is first built, so changing them
     * after the first request has no effect.
     */
    public static long CONNECTTIMEOUT = 5L;
    public static long READTIMEOUT = 5L;
    public static long WRITETIMEOUT = 5L;

    private OkHttpUtils(){

    }

    public static OkHttpClient getInstance(){
        if (client==null){
            // The LogInterceptor logs each exchange and retries a 401 once after refreshing the
            // token; responses are cached on disk in the app cache directory, capped at 20 * 1024
            // * 1024 = 20 MiB.
            client =  new OkHttpClient.Builder()
                    //设置连接超时时间
                    .connectTimeout(CONNECTTIMEOUT, TimeUnit.SECONDS)
                    //设置读取超时时间
                    .readTimeout(READTIMEOUT, TimeUnit.SECONDS)
                    //设置写入超时时间
                    .writeTimeout(WRITETIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(new LogInterceptor())
                    .cache(new Cache(Plugins.getData().getApplication().getCacheDir(),20*1024*1024))

                    .build();
        }
        return client;
    }

    public static void doGet(final Map<String,String> headers, final String url, final Callback callback){
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient okHttpClient = getInstance();

                Request.Builder builder = new Request.Builder();
                if(headers!=null){
                    Set<String> headMap = headers.keySet();
                    // addHeader appends rather than replaces, so each map entry becomes one header
                    // line.
                    for (String str : headMap) {
                        builder.addHeader(str,headers.get(str));
                    }

                }

                // Request.Builder.url throws IllegalArgumentException for a malformed URL, e.g.
                // one without an http or https scheme; the callback then gets onFailure with a
                // null Call, so implementations must not dereference it.
                try {
                    builder
                            .url(url);
                }catch (IllegalArgumentException e){

                    Plugins.getLog().e("OKHTTP", ExceptionUtils.printStackTrace(e));
                    callback.onFailure(null,new IOException(e.getLocalizedMessage()));
                    return;
                }
                Request request = builder.build();


                Call call = okHttpClient.newCall(request);
                // enqueue returns at once; the callback runs later on OkHttp's dispatcher thread,
                // not on the thread that built the request.
                call.enqueue(callback);

            }
        });
    }

    public static void doPost(final Map<String,String> headers, final String url, final Map<String,String> params, final Callback callback){
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                Request.Builder builder = new Request.Builder();
                if(headers!=null){
                    Set<String> headMap = headers.keySet();
                    for (String str : headMap) {
                        builder.addHeader(str,headers.get(str));
                    }
                }
                try {
                    builder
                            .url(url);
                }catch (IllegalArgumentException e){

                    Plugins.getLog().e("OKHTTP", ExceptionUtils.printStackTrace(e));
                    callback.onFailure(null,new IOException(e.getLocalizedMessage()));
                    return;
                }
                FormBody.Builder bodyBuilder = new FormBody.Builder();

                // params must be non-null; an empty map sends an empty form, and entries are
                // form-encoded in the map's iteration order.
                Set<String> paramsMap = params.keySet();
                Iterator<String> iterator = paramsMap.iterator();
                String key = null;
                while (iterator.hasNext()){
                    key=iterator.next();
                    bodyBuilder.add(key,params.get(key));
                }

                builder.post(bodyBuilder.build());



                Request request = builder.build();

                Call call = getInstance().newCall(request);
                call.enqueue(callback);

            }
        });
    }

    public static void doRequestBody(final Map<String,String> headers, final String url, final String json, final Callback callback){
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                Request.Builder builder = new Request.Builder();
                if(headers!=null){
                    Set<String> headMap = headers.keySet();
                    for (String str : headMap) {
                        builder.addHeader(str,headers.get(str));
                    }
                }

                try {
                    builder
                            .url(url);
                }catch (IllegalArgumentException e){
                    Plugins.getLog().e("OKHTTP", ExceptionUtils.printStackTrace(e));
                    callback.onFailure(null,new IOException(e.getLocalizedMessage()));
                    return;
                }
                // The JSON string is sent as is, with a UTF-8 JSON content type; it is not
                // validated here.
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

                RequestBody body = RequestBody.create(mediaType, json);
                builder.post(body);



                Request request = builder.build();

                Call call = getInstance().newCall(request);

                call.enqueue(callback);


            }
        });
    }




}

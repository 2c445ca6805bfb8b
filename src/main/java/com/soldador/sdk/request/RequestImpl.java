/*
 * Implements the SDK's HTTP request adapter on OkHttp, with blocking and callback variants of GET,
 * form POST and JSON POST. The blocking variants build the request here and run it on the shared
 * client from OkHttpUtils.getInstance(), reading the whole body into a String. The callback
 * variants pass headers, URL and payload to OkHttpUtils helpers and translate OkHttp's Callback
 * into ICallBack. Network failures are logged through Plugins.getLog() and wrapped in the SDK
 * Response type; a failed blocking call returns code -1, null data and the exception message.
 */
package com.soldador.sdk.request;

import com.soldador.sdk.okhttp.OkHttpUtils;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.net.IRequestAdapter;
import com.soldador.sdk.supper.inter.net.Response;
import com.soldador.sdk.utils.ExceptionUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class RequestImpl extends IRequestAdapter {

    @Override
    public Response get(Map<String,String> headers, String url) {
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (String key : headers.keySet()) {
                String header = headers.get(key);
                // A null header value is replaced by an empty string, so every map key is still
                // sent and addHeader always receives a non-null value.
                if(header == null) header = "";
                builder.addHeader(key, header);
            }
        }
        // builder.url runs before the try, so a malformed URL throws to the caller instead of
        // producing a -1 Response.
        builder.url(url);
        Call call = OkHttpUtils.getInstance().newCall(builder.build());
        try {
            // execute() blocks the calling thread until the response arrives.
            okhttp3.Response response = call.execute();
            String data = "";
            if(response.body() != null){
                // string() reads the whole body into memory and closes it. The status code is not
                // checked, so a 404 still returns its body text along with code 404.
                data = response.body().string();
            }
            return new Response(response.code(), data, null);
        } catch (Exception e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            return new Response(-1,null,e.getMessage());
        }
    }

    @Override
    public void get(Map<String, String> headers, String url, ICallBack callBack) {
        OkHttpUtils.doGet(headers, url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a transport failure the callback gets onException first and then onFailure
                // with the message, so a listener that handles both sees the same error twice.
                Plugins.getLog().e("OKHTTP" ,ExceptionUtils.printStackTrace(e));
                if (callBack != null) {
                    callBack.onException(e);
                    callBack.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                if (callBack != null) {
                    ResponseBody body = response.body();
                    // Only 2xx codes carry the body text. Any other code closes the body unread
                    // and still goes through onSuccess with empty data; for example, a 500 reaches
                    // onSuccess as code 500 with "".
                    if(response.code() >= 200 && response.code() <300)
                        callBack.onSuccess(new Response(response.code(), body != null ? body.string() : "", null));
                    else{
                        // Closing the unread body releases the connection it holds.
                        if (body != null) body.close();
                        callBack.onSuccess(new Response(response.code(), "", null));
                    }
                }
            }
        });
    }

    @Override
    public Response post(Map<String,String> headers,String url, Map<String, String> formParams) {
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (String key : headers.keySet()) {
                String header = headers.get(key);
                if(header == null) header = "";
                builder.addHeader(key, header);
            }
        }
        builder.url(url);

        FormBody.Builder formBody = new FormBody.Builder();
        // formParams must not be null, because it is iterated without a check and before the try.
        // Null values are sent as empty strings, so {"a": null} posts a=.
        for (String key : formParams.keySet()) {
            String value = formParams.get(key);
            if(value == null) value = "";
            formBody.add(key, value);
        }

        // A FormBody is sent as application/x-www-form-urlencoded.
        builder.post(formBody.build());

        Call call = OkHttpUtils.getInstance().newCall(builder.build());
        try {
            okhttp3.Response response = call.execute();

            String data = "";
            if(response.body() != null){
                data = response.body().string();
            }

            return new Response(response.code(), data, null);
        } catch (Exception e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            return new Response(-1,null,e.getMessage());
        }
    }

    @Override
    public void post(Map<String, String> headers, String url, Map<String, String> formParams, ICallBack callBack) {
        OkHttpUtils.doPost(headers, url, formParams, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Plugins.getLog().e("OKHTTP" ,ExceptionUtils.printStackTrace(e));
                if (callBack != null) {
                    callBack.onException(e);
                    callBack.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                if (callBack != null) {
                    ResponseBody body = response.body();
                    // Unlike the callback GET, every status code here, errors included, passes its
                    // body text through onSuccess.
                    callBack.onSuccess(new Response(response.code(), body != null ? body.string() : "", null));
                }
            }
        });
    }

    @Override
    public void requestBody(Map<String, String> headers, String url, String body, ICallBack callBack) {
        // The callback wiring mirrors the callback post: failures reach onException and then
        // onFailure, and every status code arrives through onSuccess with its body text.
        OkHttpUtils.doRequestBody(headers, url, body, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Plugins.getLog().e("OKHTTP" ,ExceptionUtils.printStackTrace(e));
                if (callBack != null) {
                    callBack.onException(e);
                    callBack.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                if (callBack != null) {
                    ResponseBody body = response.body();
                    callBack.onSuccess(new Response(response.code(), body != null ? body.string() : "", null));
                }
            }
        });
    }

    @Override
    public Response requestBody(Map<String, String> headers, String url, String jsonBody) {
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (String key : headers.keySet()) {
                String header = headers.get(key);
                if(header == null) header = "";
                builder.addHeader(key, header);
            }
        }
        builder.url(url);
        // The body is sent as JSON with a UTF-8 charset. jsonBody is passed as-is and is not
        // validated.
        builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody));
        try {
            okhttp3.Response response = OkHttpUtils.getInstance().newCall(builder.build()).execute();
            return new Response(response.code(), response.body() != null ? response.body().string() : "", null);
        } catch (IOException e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            return new Response(-1,null,e.getMessage());
        }
    }
}

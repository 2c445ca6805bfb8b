/*
 * Intercepts every call of the shared client to time and log the exchange and to recover once from
 * an expired user token. The response body is read fully into memory for logging and then rebuilt
 * from those bytes. On status 401, except for the tracking path, it refreshes the token, replaces
 * the access-token header and proceeds once more, logging that second exchange with printLog. Any
 * failure is recorded as a tracking event and rethrown as an IOExceptionWrapper.
 */
package com.soldador.sdk.okhttp.interceptor;

import com.soldador.sdk.mta.LogUtils;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.ups.server.refresh.RefreshToken;
import com.soldador.sdk.utils.ExceptionUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LogInterceptor implements Interceptor {

    public static String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            Request request = chain.request();

            long t1 = System.currentTimeMillis();
            // The timing brackets only proceed, so it covers the rest of the chain and the network
            // exchange but not the logging below.
            Response response = chain.proceed(chain.request());
            long t2 = System.currentTimeMillis();


            ResponseBody responseBody = response.body();
            int code = response.code();
            MediaType mediaType = responseBody.contentType();
            // bytes() consumes the body, which can be read only once; that is why every return
            // path wraps the bytes in a fresh ResponseBody.
            byte[] bytes = responseBody.bytes();
            // Decodes with the response's declared charset, or with UTF-8 when the content type is
            // missing or names no charset.
            String str = new String(bytes, mediaType != null ? mediaType.charset(Charset.forName("UTF-8")) : Charset.forName("UTF-8"));


            String method = request.method();
            Headers headers = request.headers();
            if ("POST".equals(method)) {
                RequestBody body = request.body();

                if (request.body() instanceof FormBody) {

                    final StringBuilder sb = new StringBuilder();
                    FormBody formBody = (FormBody) request.body();
                    String str1;
                    // Encoded pairs are joined with commas and the trailing comma is removed, e.g.
                    // fields a=1 and b=2 log as a=1,b=2; an empty form logs as nothing.
                    for (int i = 0; i < formBody.size(); i++) {
                        str1 = formBody.encodedName(i) + "=" + formBody.encodedValue(i) + ",";
                        sb.append(str1);
                    }
                    if (sb.length() > 0) {
                        sb.delete(sb.length() - 1, sb.length());
                    }


                    // For a POST the URL line is logged whatever the debug flag; method, headers
                    // and body are logged only in debug builds.
                    Plugins.getLog().d(TAG,"Request URL: %s", request.url());
                    if(Plugins.getUtils().getApkUtils().isDebug())
                    Plugins.getLog().d(TAG,"Request Method: %s\nRequest Headers:\n[\n%s]\nRequest Body ContentType:\n%s\nRequest Params:\n{%s}",
                            request.method(), headers.toString(), body.contentType() , sb.toString());
                } else {
                    // A non-form body is copied into a Buffer and decoded, with UTF-8 as the
                    // fallback charset, as for the response.
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    Charset charset = Charset.forName("UTF-8");

                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(Charset.forName("UTF-8"));
                    }

                    Plugins.getLog().d(TAG,"Request URL: %s", request.url());

                    if(Plugins.getUtils().getApkUtils().isDebug())
                        Plugins.getLog().d(TAG,"Request Method: %s\nRequest Headers:\n[\n%s]\nRequest body:\n%s",
                            request.method(), headers.toString(), buffer.readString(charset) );

                }


            }else {

                if(Plugins.getUtils().getApkUtils().isDebug())
                    Plugins.getLog().d(TAG,"Request URL: %s\nRequest Method: %s\nRequest Headers:\n[\n%s]",request.url(), request.method(), headers.toString());

            }

            if(Plugins.getUtils().getApkUtils().isDebug())
            Plugins.getLog().d(TAG,"Response code: %d\nResponse body:\n%s\n----------END:%d毫秒----------",
                    response.code(), str, (t2 - t1));

            // Only 401 triggers the refresh; any other status, including 403, is returned
            // unchanged with the rebuilt body.
            if (code == 401) {

                // A 401 from the tracking endpoint is returned without a refresh, its body rebuilt
                // from the bytes already read.
                if("/mta-track/track".equals(request.url().uri().getPath())){

                    return response.newBuilder().body(ResponseBody.create(mediaType, bytes)).build();
                }




                // The refresh is called before the token is read from Plugins, so the retry
                // carries whatever token the refresh stored.
                RefreshToken.getInstance().refreshSync();
                if(Plugins.getUtils().getApkUtils().isDebug())
                    Plugins.getLog().d(TAG,"token 过期 新的token是" + Plugins.getData().getUserXSoldaDorAccessToken());
                Request initialRequest = chain.request();
                // Calling removeHeader before addHeader leaves exactly one access-token header,
                // even if the original request carried several.
                Request newRequest = initialRequest.newBuilder()
                        .removeHeader("X-Soldador-Access-Token")
                        .addHeader("X-Soldador-Access-Token", Plugins.getData().getUserXSoldaDorAccessToken())
                        .build();



                // The retry is made once; if it also returns 401, that response goes back to the
                // caller as is.
                Response newResponse = chain.proceed(newRequest);
                ResponseBody responseBody1 = newResponse.body();
                MediaType mediaType1 = responseBody1.contentType();
                byte[] bytes1 = responseBody1.bytes();
                String body1 = new String(bytes1, mediaType1 != null ? mediaType1.charset(Charset.forName("UTF-8")) : Charset.forName("UTF-8"));
                // printLog logs the retried request and its status, with no duration.
                printLog(newRequest, body1, newResponse.code());
                return newResponse.newBuilder().body(ResponseBody.create(mediaType1, bytes1)).build();
            } else {
                return response.newBuilder().body(ResponseBody.create(mediaType, bytes)).build();
            }
        } catch (Throwable t) {
            // Catching Throwable turns runtime errors from logging or the refresh into the
            // IOException path, so the Callback's onFailure sees them, with the original as the
            // cause.
            LogUtils.event("OKHTTP_ERROR",chain.request().url() + "; Request Error:" + ExceptionUtils.printStackTrace(t));
            throw new IOExceptionWrapper(chain.request().url() + "; Request Error",t);

        }
    }

    /**
     * Logs a request together with an already decoded response body and status, in the same way
     * intercept logs its request; an IOException from copying the request body is printed and
     * swallowed.
     */
    void printLog(Request request, String body, int code){
        try {

            long t1 = System.currentTimeMillis();

            String method = request.method();
            Headers headers = request.headers();
            if ("POST".equals(method)) {
                RequestBody body1 = request.body();

                if (request.body() instanceof FormBody) {

                    final StringBuilder sb = new StringBuilder();
                    FormBody formBody = (FormBody) request.body();
                    String str1;
                    for (int i = 0; i < formBody.size(); i++) {
                        str1 = formBody.encodedName(i) + "=" + formBody.encodedValue(i) + ",";
                        sb.append(str1);
                    }
                    if (sb.length() > 0) {
                        sb.delete(sb.length() - 1, sb.length());
                    }

                    Plugins.getLog().d(TAG,"Request URL: %s", request.url());

                    if(Plugins.getUtils().getApkUtils().isDebug())
                        Plugins.getLog().d(TAG,"Request Method: %s\nRequest Headers:\n[\n%s]\nRequest Body ContentType:\n%s\nRequest Params:\n{%s}",
                            request.method(), headers.toString(), body1.contentType() , sb.toString());
                } else {
                    Buffer buffer = new Buffer();
                    body1.writeTo(buffer);
                    Charset charset = Charset.forName("UTF-8");

                    MediaType contentType = body1.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(Charset.forName("UTF-8"));
                    }
                    Plugins.getLog().d(TAG,"Request URL: %s", request.url());

                    if(Plugins.getUtils().getApkUtils().isDebug())
                        Plugins.getLog().d(TAG,"Request Method: %s\nRequest Headers:\n[\n%s]\nRequest body:\n%s",
                            request.method(), headers.toString(), buffer.readString(charset) );

                }


            } else {

                if(Plugins.getUtils().getApkUtils().isDebug())
                    Plugins.getLog().d(TAG,"Request URL: %s\nRequest Method: %s\nRequest Headers:\n[\n%s]",request.url(), request.method(), headers.toString());

            }

            if(Plugins.getUtils().getApkUtils().isDebug())
            Plugins.getLog().d(TAG,"Response code: %d\nResponse body:\n%s\n----------END:毫秒----------",
                    code, body);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}

/*
 * Sends the Facebook login: the access token, Facebook user id, application id and client
 * credentials go into a JSON object in fixed key order, posted with ttg to the user-center
 * service, and the caller receives the raw Retrofit response.
 */
package com.soldador.sdk.overseas.http.request;

import com.soldador.sdk.bean.chujianuser.PersonalAccountLoginBean;
import com.soldador.sdk.overseas.http.server.FacebookUserHttpServer;
import com.soldador.sdk.retrofit.RetrofitUtils;
import com.soldador.sdk.supper.client.Plugins;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Facebook login of the user center (base URL + "usercenter/").
 */
public final class FacebookUserRequestFactory {

    /**
     * Reassigned on every call and read only in the same call.
     */
    private static FacebookUserHttpServer server;

    /**
     * 第三方账号登录 - facebook登录: {"access_token", "fb_user_id", "extra" (the Facebook
     * application id), "client_id", "client_secret"}
     */
    public static Single<Response<PersonalAccountLoginBean>> token4facebook(
            String ttg,
            String accessToken,
            String fbUserId,
            String extra,
            String clientId,
            String clientSecret) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("access_token", accessToken);
        map.put("fb_user_id", fbUserId);
        map.put("extra", extra);
        map.put("client_id", clientId);
        map.put("client_secret", clientSecret);
        // The service is created on every call with the current base URL, so a changed base URL
        // takes effect on the next request.
        server = RetrofitUtils.getInstance().create(Plugins.getApi().getBaseUrl() + "usercenter/", FacebookUserHttpServer.class);
        // The JSON body is built by SoldaDorUserRequestFactory.body, which is package-private, so
        // this class must stay in the same package.
        return server.token4facebook(ttg, SoldaDorUserRequestFactory.body(map));
    }
}

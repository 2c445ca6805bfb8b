/*
 * Builds the guest requests of the user center: registration, which sends only ttg and the app
 * access token, and login, which sends the client credentials and the guest username and password
 * as a JSON object. Each call gets a fresh Retrofit service and returns the unsubscribed Single of
 * the raw response.
 */
package com.soldador.sdk.overseas.http.request;

import com.soldador.sdk.bean.chujianuser.PersonalAccountLoginBean;
import com.soldador.sdk.bean.visitor.TouristRegistrationBean;
import com.soldador.sdk.overseas.http.server.TouristHttpServer;
import com.soldador.sdk.retrofit.RetrofitUtils;
import com.soldador.sdk.supper.client.Plugins;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Guest (visitor) requests of the user center (base URL + "usercenter/").
 */
public final class TouristRequestFactory {

    private static TouristHttpServer server;

    private static TouristHttpServer getServer() {
        // Rebuilt per call from the current base URL; the field only keeps the last service built.
        server = RetrofitUtils.getInstance().create(Plugins.getApi().getBaseUrl() + "usercenter/", TouristHttpServer.class);
        return server;
    }

    /**
     * 游客注册
     */
    public static Single<Response<TouristRegistrationBean>> registration_visitor(String ttg, String appAccessToken) {
        return getServer().registration_visitor(ttg, appAccessToken);
    }

    /**
     * 游客登录: {"client_id", "client_secret", "username", "password"}
     */
    public static Single<Response<PersonalAccountLoginBean>> token4visitor(
            String clientId,
            String clientSecret,
            String ttg,
            String username,
            String password) {
        // Unlike the Facebook and Huawei requests, the client credentials come first here, both as
        // parameters, ahead of ttg, and as JSON keys.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("client_id", clientId);
        map.put("client_secret", clientSecret);
        map.put("username", username);
        map.put("password", password);
        return getServer().token4visitor(ttg, SoldaDorUserRequestFactory.body(map));
    }
}

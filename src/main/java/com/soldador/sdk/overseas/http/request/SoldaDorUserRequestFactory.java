/*
 * Builds the account requests of the user center: password login, password change, password reset
 * by email, email registration and upgrade by email. Every method fetches a fresh Retrofit service
 * through getServer, passes ttg along with an app or user access token, and returns the
 * unsubscribed Single of the raw response. Apart from the login, each request sends its fields as
 * a JSON object, built by body() from a LinkedHashMap so the keys keep the order in which they
 * were put. The Facebook, Huawei and guest factories reuse body() too.
 */
package com.soldador.sdk.overseas.http.request;

import com.soldador.sdk.bean.chujianuser.ChangePasswordBean;
import com.soldador.sdk.bean.chujianuser.PersonalAccountLoginBean;
import com.soldador.sdk.bean.chujianuser.RegisterBean;
import com.soldador.sdk.bean.chujianuser.UpgradeByEmailBean;
import com.soldador.sdk.gson.GsonUtils;
import com.soldador.sdk.overseas.http.server.SoldaDorUserHttpServer;
import com.soldador.sdk.retrofit.RetrofitUtils;
import com.soldador.sdk.supper.client.Plugins;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Account requests of the user center (base URL + "usercenter/"). Bodies are JSON objects.
 */
public final class SoldaDorUserRequestFactory {

    /**
     * Declares UTF-8, so the JSON string is encoded as UTF-8 when the body is created.
     */
    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");

    private static SoldaDorUserHttpServer server;

    /**
     * Rebuilds the service on each call from the current base URL; the field only keeps the last
     * service built.
     */
    private static SoldaDorUserHttpServer getServer() {
        server = RetrofitUtils.getInstance().create(Plugins.getApi().getBaseUrl() + "usercenter/", SoldaDorUserHttpServer.class);
        return server;
    }

    /**
     * The map as a JSON request body; the other request factories of this package use it too.
     */
    static RequestBody body(Map<String, String> map) {
        // Gson turns the map into a JSON object with keys in the map's iteration order.
        return RequestBody.create(JSON, GsonUtils.toJson(map));
    }

    /**
     * Shared by registration and upgrade, so both send "email" before "password".
     */
    private static RequestBody emailPassword(String email, String password) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("email", email);
        map.put("password", password);
        return body(map);
    }

    /**
     * 用户名登录 (password grant)
     */
    public static Single<Response<PersonalAccountLoginBean>> personalAccountLogin(
            String ttg,
            String username,
            String password,
            String grantType,
            String clientId,
            String clientSecret) {
        // The only request here that passes its fields as separate arguments rather than through
        // body().
        return getServer().personalAccountLogin(ttg, username, password, grantType, clientId, clientSecret);
    }

    /**
     * 修改用户密码: {"current_password", "password"}
     */
    public static Single<Response<ChangePasswordBean>> change_user_password(
            String ttg,
            String userAccessToken,
            String currentPassword,
            String password) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("current_password", currentPassword);
        map.put("password", password);
        // Authorised with the user's access token, not the app token.
        return getServer().change_user_password(ttg, userAccessToken, body(map));
    }

    /**
     * 请求通过邮箱找回密码: {"email"}
     */
    public static Single<Response<Void>> forgetbyemail(String ttg, String appAccessToken, String email) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("email", email);
        return getServer().forgetbyemail(ttg, appAccessToken, body(map));
    }

    /**
     * 邮箱账号注册: {"email", "password"}
     */
    public static Single<Response<RegisterBean>> registration_email(
            String ttg,
            String appAccessToken,
            String email,
            String password) {
        // Registration is authorised with the app access token, because no user token exists yet.
        return getServer().registration_email(ttg, appAccessToken, emailPassword(email, password));
    }

    /**
     * 邮箱升级账号: {"email", "password"}. The password comes before the email here, as
     * UpgradeAccountFragmentModel passes them.
     */
    public static Single<Response<UpgradeByEmailBean>> account_upgradebyemail(
            String ttg,
            String userAccessToken,
            String password,
            String email) {
        // emailPassword takes the email first, so the arguments are swapped here. Both are
        // Strings, so passing them in the wrong order would compile and send swapped values.
        return getServer().account_upgradebyemail(ttg, userAccessToken, emailPassword(email, password));
    }
}

/*
 * Issues the user-center OAuth and profile requests. appLogin asks for an app token with client
 * credentials, refreshToken and refreshTokenSync exchange the stored refresh token for a new one,
 * checkToken validates the user token, and me fetches the current user. Each method builds its URL
 * on the API base URL and passes it to Plugins.getRequest().
 */
package com.soldador.sdk.center.user;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.net.Response;
import com.soldador.sdk.supper.inter.ups.server.user.IUserCenterAdapter;

import java.util.HashMap;
import java.util.Map;

public class UserCenterImpl extends IUserCenterAdapter {


    /**
     * 客户端应用账号登录
     * 主要为了获取登录唯一凭证
     */
    @Override
    public void appLogin(ICallBack callBack) {
        String baseUrl = Plugins.getApi().getBaseUrl();

        String clientID = Plugins.getData().getClientId();
        String clientSecret = Plugins.getData().getClientSecret();

        // 获取TTG
        String ttg = Plugins.getData().getTtg();
        Map headers = new HashMap();
        // Concatenating with "" turns a null TTG into the text "null" rather than a null header
        // value.
        headers.put("X-Soldador-TTG", "" + ttg);

        // Client ID and secret go into the query string unencoded, so their values are sent
        // exactly as configured.
        String url = baseUrl + "usercenter/oauth/token?" +
                "grant_type=client_credentials" +
                "&client_id=" + clientID +
                "&client_secret=" + clientSecret;
        Plugins.getRequest().get(headers, url, callBack);
    }

    @Override
    public void refreshToken(ICallBack callBack) {
        String baseUrl = Plugins.getApi().getBaseUrl();
        String url = baseUrl + "usercenter/oauth/token?" +
                "grant_type=refresh_token" +
                "&refresh_token=" + Plugins.getData().getRefreshAccessToken();

        // No headers are sent; the refresh token travels only in the query string.
        Plugins.getRequest().get(null, url, callBack);

    }

    @Override
    public Response refreshTokenSync() {
        String baseUrl = Plugins.getApi().getBaseUrl();
        String url = baseUrl + "usercenter/oauth/token?" +
                "grant_type=refresh_token" +
                "&refresh_token=" + Plugins.getData().getRefreshAccessToken();

        // The overload without a callback returns the Response itself, so the calling thread waits
        // for the result.
        Response response = Plugins.getRequest().get(null, url);

        return response;

    }


    @Override
    public void checkToken(ICallBack callBack) {
        String baseUrl = Plugins.getApi().getBaseUrl();
        String url = baseUrl + "usercenter/oauth/check_token?" +
                "token=" + Plugins.getData().getUserXSoldaDorAccessToken();

        Plugins.getRequest().get(null, url, callBack);
    }

    @Override
    public void me(ICallBack callBack) {
        String baseUrl = Plugins.getApi().getBaseUrl();
        String url = baseUrl + "usercenter/user/me";

        String xAccessToken = Plugins.getData().getUserXSoldaDorAccessToken();
        Map<String, String> header = new HashMap<>();
        // The user token goes in a header here, while checkToken sends it as a query parameter.
        header.put("X-Soldador-Access-Token", xAccessToken);

        Plugins.getRequest().get(header, url, callBack);

    }

}

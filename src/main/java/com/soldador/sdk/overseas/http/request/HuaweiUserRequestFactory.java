/*
 * Sends the Huawei overseas game login: player id, level, timestamp and signature, then the client
 * credentials, go into a JSON object in this key order, posted with ttg to the user-center
 * service, and the caller receives the raw Retrofit response.
 */
package com.soldador.sdk.overseas.http.request;

import com.soldador.sdk.bean.chujianuser.PersonalAccountLoginBean;
import com.soldador.sdk.overseas.http.server.HuaweiUserHttpServer;
import com.soldador.sdk.retrofit.RetrofitUtils;
import com.soldador.sdk.supper.client.Plugins;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Huawei (overseas) game login of the user center (base URL + "usercenter/").
 */
public final class HuaweiUserRequestFactory {

    /**
     * Reassigned on every call and read only in the same call.
     */
    private static HuaweiUserHttpServer server;

    /**
     * {"hw_player_id", "hw_player_level", "hw_ts", "hw_player_s_sign", "client_id", "client_secret"}
     */
    public static Single<Response<PersonalAccountLoginBean>> token4HuaweiOversea(
            String ttg,
            String playerId,
            String playerLevel,
            String ts,
            String playerSign,
            String clientId,
            String clientSecret) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("hw_player_id", playerId);
        map.put("hw_player_level", playerLevel);
        map.put("hw_ts", ts);
        map.put("hw_player_s_sign", playerSign);
        map.put("client_id", clientId);
        map.put("client_secret", clientSecret);
        // Created per call from the current base URL, as in the other request factories of this
        // package.
        server = RetrofitUtils.getInstance().create(Plugins.getApi().getBaseUrl() + "usercenter/", HuaweiUserHttpServer.class);
        // The body goes through the package-private JSON helper in SoldaDorUserRequestFactory.
        return server.token4huaweioversea(ttg, SoldaDorUserRequestFactory.body(map));
    }
}

/*
 * Sends analytics track events and fetches tracking settings and rules over HTTP. Each URL is
 * built from the base URL that Plugins.getApi() supplies, and each request goes out through
 * Plugins.getRequest(). The track call posts a JSON body with an access-token header, made by
 * RSA-encrypting a small JSON object that holds the client id, plus a TTG header when one is
 * present. Every public method is synchronized on the instance, so calls on one object run one at
 * a time.
 */
package com.soldador.sdk.center.mta;

import android.util.Base64;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.ups.server.mta.IMtaCenterAdapter;
import com.soldador.sdk.utils.ExceptionUtils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import org.json.JSONObject;

public class MTAImpl extends IMtaCenterAdapter {

    @Override
    synchronized public void track(String trackBody, ICallBack callBack) {
        //推送数据地址
        String url = Plugins.getApi().getBaseUrl() + "mta-track/track";
        //body请求头
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json;charset=UTF-8");
        Plugins.getData().getAppXSoldaDorAccessToken();
        //ttg
        String ttg = Plugins.getData().getTtg();
        //ttg不存在时重新调用
        if (ttg == null) {
            track(trackBody, callBack);
        }
        //access-token 为加密后的clid
        JSONObject clidRsaEntity = new JSONObject();
        try {
            // The client id is wrapped in a JSON object under the key clid, so the encrypted text
            // is that serialized object, not the bare id.
            clidRsaEntity.put("clid", Plugins.getData().getClientId());
            String encryptData = encryptByPrivateKey(clidRsaEntity.toString());
            header.put("X-Soldador-Access-Token", encryptData);
        } catch (Exception e) {
            ExceptionUtils.printStackTrace(e);
        }
        // The TTG header is added only when a value was obtained, so a null ttg never becomes a
        // header value.
        if (ttg != null) {
            header.put("X-Soldador-TTG", ttg);
        }
        Plugins.getRequest().requestBody(header, url, trackBody, callBack);
    }

    private String encryptByPrivateKey(String data) throws Exception {
        // The UTF-8 bytes are encrypted with a key decoded from a Base64 PKCS#8 string. The result
        // is re-encoded with the URL-safe alphabet and no line wrapping, so it fits on one header
        // line.
        byte[] encryptedData = encryptByPrivateKey(data.getBytes("UTF-8"), Base64.decode("YOUR_BASE64_PKCS8_PRIVATE_KEY", Base64.DEFAULT));
        return Base64.encodeToString(encryptedData, Base64.URL_SAFE
                | Base64.NO_WRAP);
    }

    private byte[] encryptByPrivateKey(byte[] data, byte[] key) throws Exception {
        // 得到私钥对象
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(key));
        // 对数据加密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // With PKCS#1 padding and a single doFinal call, the input can be at most the key size in
        // bytes minus 11 (245 bytes for a 2048-bit key); longer data makes doFinal throw.
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        return cipher.doFinal(data);
    }

    @Override
    synchronized public void sdkTrack(String trackBody, ICallBack callBack) {

    }

    @Override
    synchronized public void settings(ICallBack callBack) {
        //请求地址
        String url = Plugins.getApi().getBaseUrl() + "mta-track/settings";
        //请求头
        Map<String, String> header = new HashMap<>();
        // settings and both rules calls are GETs that send the token from
        // getAppXSoldaDorAccessToken directly, not the encrypted clid that track builds.
        header.put("Content-Type", "application/x-www-form-urlencoded");
        header.put("X-Soldador-Access-Token", Plugins.getData().getAppXSoldaDorAccessToken());
        Plugins.getRequest().get(header, url, callBack);
    }

    /**
     * rulesType goes into the query as channel_id without URL encoding, so it must already be a
     * query-safe value.
     */
    @Override
    synchronized public void rules(String rulesType, ICallBack callBack) {
        //请求地址
        String url = Plugins.getApi().getBaseUrl() + "mta-track/rules?os=" + "android"
                + "&channel_id=" + rulesType;
        //请求头
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/x-www-form-urlencoded");
        header.put("X-Soldador-Access-Token", Plugins.getData().getAppXSoldaDorAccessToken());
        Plugins.getRequest().get(header, url, callBack);
    }

    /**
     * Same request as the overload above, but without channel_id, so the query carries only
     * os=android.
     */
    @Override
    synchronized public void rules(ICallBack callBack) {
        //请求地址
        String url = Plugins.getApi().getBaseUrl() + "mta-track/rules";
        url = url + "?os=" + "android";
        //请求头
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/x-www-form-urlencoded");
        header.put("X-Soldador-Access-Token", Plugins.getData().getAppXSoldaDorAccessToken());
        Plugins.getRequest().get(header, url, callBack);
    }
}

package com.soldador.module.pay.google.core;

import com.android.billingclient.api.Purchase;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.NetCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls to the SDK's own order system (UPS) for Google Play payments. Each call posts JSON with
 * the user's access token; every HTTP answer goes to onSuccess with its status code (callers
 * check it), a transport failure to onFailure. Answers arrive on an OkHttp thread.
 */
public class GoogleUps {

    private static void post(String path, String json, NetCallBack callBack) {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Soldador-Access-Token", Plugins.getData().getUserXSoldaDorAccessToken());
        Plugins.getRequest().requestBody(headers, Plugins.getApi().getBaseUrl() + path, json, callBack);
    }

    /**
     * Creates the server order for a purchase; a 2xx answer carries {"order_id": ...}.
     */
    public static void googlePayCheckout(String orderJson, NetCallBack callBack) {
        post("googlepay/checkout", orderJson, callBack);
    }

    /**
     * Hands a Google purchase to the server for verification and delivery; 202 means accepted.
     */
    public static void googlePayCallback(String purchaseJson, NetCallBack callBack) {
        post("googlepay/callback", purchaseJson, callBack);
    }

    /**
     * Asks the server to deliver a pre-registration reward (a purchase without a Google order id);
     * 200 with {"status": "success"} means delivered.
     */
    public static void deliverPreRegisterRewards(Purchase purchase, NetCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gg_order_id", purchase.getOrderId());
            jsonObject.put("gg_package_name", purchase.getPackageName());
            jsonObject.put("gg_purchase_data", purchase.getOriginalJson());
            jsonObject.put("gg_product_id", purchase.getSku());
            jsonObject.put("gg_purchase_time", "" + purchase.getPurchaseTime());
            jsonObject.put("gg_purchase_state", "" + purchase.getPurchaseState());
            jsonObject.put("gg_purchase_token", purchase.getPurchaseToken());
            jsonObject.put("gg_signature", purchase.getSignature());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("googlepay/preregister_rewards", jsonObject.toString(), callBack);
    }
}

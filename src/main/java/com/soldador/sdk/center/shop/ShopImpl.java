package com.soldador.sdk.center.shop;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.ups.server.shop.ShopCenterAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the shop center for the product variants of the given shop ids (the value of the
 * "android_shoppe_type" setting for the pay type). The reply is
 * {"shoppe_id":..,"items":[ProductVariant..]}.
 */
public class ShopImpl extends ShopCenterAdapter {

    private String serverName = "shopcenter";

    @Override
    public void variants(String ids, ICallBack callBack) {
        String baseUrl = Plugins.getApi().getBaseUrl();
        // Example: ids "shop1" gives the base URL followed by "shopcenter/variants?ids=shop1".
        String url = baseUrl + serverName + "/variants?ids=" + ids;
        Map headers = new HashMap();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("X-Soldador-Access-Token", Plugins.getData().getAppXSoldaDorAccessToken());
        headers.put("X-Soldador-TTG", Plugins.getData().getTtg());
        Plugins.getRequest().get(headers, url, callBack);
    }
}

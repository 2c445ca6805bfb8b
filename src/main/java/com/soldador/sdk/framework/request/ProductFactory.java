/*
 * Fetches the shop's product variants for a content type and sends the outcome to a
 * ShopListCallBack. A 2xx body is parsed into ProductListBean and its shoppe id goes into the
 * shared data store. Then, on the main thread, the item list is saved into the shared
 * ProductParams and passed to onSuccess. A 401 triggers a token refresh, after which the whole
 * request is issued again with the same arguments; any other status reports its code as an error.
 */
package com.soldador.sdk.framework.request;

import com.soldador.sdk.bean.shop.ProductListBean;
import com.soldador.sdk.framework.callback.ShopListCallBack;
import com.soldador.sdk.framework.parameter.ProductParams;
import com.soldador.sdk.gson.GsonUtils;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.supper.inter.callback.NetCallBack;
import com.soldador.sdk.supper.inter.net.Response;
import com.soldador.sdk.supper.inter.ups.server.refresh.RefreshToken;

import java.util.List;

/**
 * Description：请求商品列表
 */
public class ProductFactory {


    /**
     * 请求商品列表
     */
    public static void requestShop(String contentType, ShopListCallBack callBack){
        Plugins.getShop()
                .variants(contentType, new NetCallBack() {
                    @Override
                    public void onSuccess(Response response) {
                        int code = response.code;
                        String json = response.body;
                        if (code >= 200 && code < 300) {
                            ProductListBean productListBean = GsonUtils.fromJson(json, ProductListBean.class);
                            List productVariants = productListBean.getItems();
                            // Stored before the callback is posted, so the shoppe id is already
                            // readable when onSuccess runs.
                            Plugins.getData().put("android_shoppe_id",productListBean.getShoppe_id());
                            Plugins.getUtils().getThreadPoolUtils().runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The list goes into ProductParams before onSuccess, so
                                    // getProductVariant calls made from inside the callback find
                                    // these items.
                                    ProductParams.Builder.bulider().setProductVariants(productVariants);
                                    callBack.onSuccess(productVariants);
                                }
                            });
                        }else if (code == 401){
                            // Only the refresh's onSuccess is overridden here, so the request is
                            // retried only after a successful refresh.
                            RefreshToken.getInstance().refresh(new CallBack() {
                                @Override
                                public void onSuccess(Object object) {
                                    requestShop(contentType,callBack);
                                }
                            });
                        }else {
                            Plugins.getUtils().getThreadPoolUtils().runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The message is the bare status code, so a 500 response
                                    // yields "500".
                                    callBack.onError(""+code);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Unlike the other branches, this one is not posted through
                        // runOnMainThread.
                        callBack.onError(msg);
                    }
                });
    }

}

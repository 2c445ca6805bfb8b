/*
 * Shop center stub: variants ignores the ids and never calls back.
 */
package com.soldador.sdk.supper.inter.ups.server.shop;

import com.soldador.sdk.supper.inter.callback.ICallBack;

/**
 * 商店中心适配器
 */

public class ShopCenterAdapter implements IShopCenter  {


    @Override
    public void variants(String ids, ICallBack callBack) {

    }
}

package com.soldador.sdk.supper.inter.ups.server.shop;

import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.supper.ISupper;

/**
 * 商店中心接口
 */
public interface IShopCenter extends ISupper {

    /**
     * 查询商品
     * @param ids
     * @param callBack
     *
     */
    void variants(String ids, ICallBack callBack);
}

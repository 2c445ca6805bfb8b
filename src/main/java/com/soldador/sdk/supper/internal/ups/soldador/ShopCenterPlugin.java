/*
 * Supplies the shop center by instantiating a fixed class name reflectively and caching it once
 * that succeeds. A missing class or a failed instantiation is logged and get() returns null; a
 * wrong type returns null without a log. Because only success fills the field, every call after a
 * failure retries the load.
 */
package com.soldador.sdk.supper.internal.ups.soldador;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.plugin.Plugin;
import com.soldador.sdk.supper.inter.ups.server.shop.IShopCenter;
import com.soldador.sdk.utils.ExceptionUtils;

public class ShopCenterPlugin extends Plugin {

    private static final String SHOP_CENTER_IMPL_CLASS_PATH = "com.soldador.sdk.shopcenter.impl.ShopCenterImpl";

    private IShopCenter iShopCenter;

    /**
     * Set by each load attempt in get(); not otherwise used.
     */
    Class<?> implClass;
    @Override
    public IShopCenter get() {
        if(iShopCenter == null) {
            try {
                implClass = Class.forName(SHOP_CENTER_IMPL_CLASS_PATH);
                try {
                    Object object = implClass.newInstance();
                    // Wrong-type objects are discarded silently, so the caller sees null.
                    if(object instanceof IShopCenter) {
                        iShopCenter = (IShopCenter) object;
                    }
                } catch (IllegalAccessException e) {
                    Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                } catch (InstantiationException e) {
                    Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                }
            } catch (ClassNotFoundException e) {
                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            }
        }
        return iShopCenter;
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }
}

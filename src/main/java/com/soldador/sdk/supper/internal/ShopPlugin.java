/*
 * Plugin for the shop center service. get() returns a fresh ShopImpl on every call, and name()
 * gives the simple class name, "ShopPlugin".
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.center.shop.ShopImpl;
import com.soldador.sdk.supper.inter.plugin.Plugin;
import com.soldador.sdk.supper.inter.ups.server.shop.IShopCenter;

public class ShopPlugin extends Plugin {
    @Override
    public IShopCenter get() {
        return new ShopImpl();
    }

    @Override
    public String name() {
        return this.getClass().getSimpleName();
    }
}

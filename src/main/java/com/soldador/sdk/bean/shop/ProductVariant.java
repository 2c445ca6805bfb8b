package com.soldador.sdk.bean.shop;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * One product of the shop: the variant the game buys, the product behind it, its id in the store
 * (e.g. the Google SKU), its price with currency, and its quantity.
 */
public class ProductVariant extends Bean {

    private String variant_id;
    private String product_id;
    private String product_name;
    private String channel_product_id;
    private String currency;
    private int price;
    private int quantity;

    public String getVariant_id() {
        return variant_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getChannel_product_id() {
        return channel_product_id;
    }

    public String getCurrency() {
        return currency;
    }

    public int getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }
}

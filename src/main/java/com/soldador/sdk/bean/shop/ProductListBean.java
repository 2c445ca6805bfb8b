/*
 * Pairs a shoppe id with a list of ProductVariant items. The setter keeps the given list reference
 * and the getter returns that same list, so changes made outside show through.
 */
package com.soldador.sdk.bean.shop;

import com.soldador.sdk.supper.inter.bean.Bean;

import java.util.List;

public class ProductListBean extends Bean {

    private String shoppe_id;
    private List<ProductVariant> items;

    public void setShoppe_id(String shoppe_id) {
        this.shoppe_id = shoppe_id;
    }

    public String getShoppe_id() {
        return shoppe_id;
    }

    public void setItems(List<ProductVariant> items) {
        this.items = items;
    }

    public List<ProductVariant> getItems() {
        return items;
    }


}

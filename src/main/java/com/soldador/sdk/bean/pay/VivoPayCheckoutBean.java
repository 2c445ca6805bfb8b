/*
 * Stores three strings for a checkout, the order id plus a vv_ access key and a vv_ order number,
 * each read back exactly as set.
 */
package com.soldador.sdk.bean.pay;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Extends Bean; an unset field reads as null, and no accessor checks for empty values.
 */
public class VivoPayCheckoutBean extends Bean {
    private String order_id;
    private String vv_access_key;
    private String vv_order_number;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getVv_access_key() {
        return vv_access_key;
    }

    public void setVv_access_key(String vv_access_key) {
        this.vv_access_key = vv_access_key;
    }

    public String getVv_order_number() {
        return vv_order_number;
    }

    public void setVv_order_number(String vv_order_number) {
        this.vv_order_number = vv_order_number;
    }
}

/*
 * Stores an order id, an order timestamp and an order signature as plain strings with paired
 * accessors.
 */
package com.soldador.sdk.bean.pay;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Extends Bean; the timestamp is a String, so no number format or range is enforced and any value
 * is returned unchanged.
 */
public class NuBiaPayCheckoutBean extends Bean {
    private String order_id;
    private String order_timestamp;
    private String order_sign;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_timestamp() {
        return order_timestamp;
    }

    public void setOrder_timestamp(String order_timestamp) {
        this.order_timestamp = order_timestamp;
    }

    public String getOrder_sign() {
        return order_sign;
    }

    public void setOrder_sign(String order_sign) {
        this.order_sign = order_sign;
    }
}

/*
 * Holds four string values for a checkout: the order id, plus an order number, an API key and a
 * submit time under a gn_ prefix. Nothing is parsed or checked, and each field stays null until
 * its setter runs.
 */
package com.soldador.sdk.bean.pay;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Extends Bean and adds only these four stored strings.
 */
public class GioneePayCheckoutBean extends Bean {
    private String order_id;
    private String gn_order_no;
    private String gn_api_key;
    private String gn_submit_time;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGn_order_no() {
        return gn_order_no;
    }

    public void setGn_order_no(String gn_order_no) {
        this.gn_order_no = gn_order_no;
    }

    public String getGn_api_key() {
        return gn_api_key;
    }

    public void setGn_api_key(String gn_api_key) {
        this.gn_api_key = gn_api_key;
    }

    public String getGn_submit_time() {
        return gn_submit_time;
    }

    public void setGn_submit_time(String gn_submit_time) {
        this.gn_submit_time = gn_submit_time;
    }
}

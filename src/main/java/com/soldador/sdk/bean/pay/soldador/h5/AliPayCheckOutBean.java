/*
 * Holds five string values for one payment order in the h5 package: an order id, a signed
 * parameter string, a version and two URLs. Each getter returns what its setter stored, and an
 * unset field reads as null.
 */
package com.soldador.sdk.bean.pay.soldador.h5;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Extends Bean with the same five fields as AliPayBean in the pay package; nothing here converts
 * between the two classes.
 */
public class AliPayCheckOutBean extends Bean {

    private String order_id;
    private String signed_param;
    private String version;
    private String web_url;
    private String protocol_url;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getSigned_param() {
        return signed_param;
    }

    public void setSigned_param(String signed_param) {
        this.signed_param = signed_param;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getProtocol_url() {
        return protocol_url;
    }

    public void setProtocol_url(String protocol_url) {
        this.protocol_url = protocol_url;
    }
}

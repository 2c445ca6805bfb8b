/*
 * Holds ten string values for one payment order in the h5 package: the order id, seven wx_ fields
 * and two further URLs. The accessors only store and return values, so no field is validated and
 * any unset one reads as null.
 */
package com.soldador.sdk.bean.pay.soldador.h5;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Extends Bean; unlike WechatPayBean it has no wx_package field, so a package value has nowhere to
 * be kept in this class.
 */
public class WeChatCheckOutBean extends Bean {

    private String order_id;
    private String wx_appid;
    private String wx_partnerid;
    private String wx_prepayid;
    private String wx_noncestr;
    /**
     * The timestamp is kept as a String; no numeric format or range is enforced.
     */
    private String wx_timestamp;
    /**
     * The signature is stored as given and is never recomputed or checked against the other fields
     * here.
     */
    private String wx_sign;
    private String wx_mweb_url;
    private String protocol_url;
    private String referer_url;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getWx_appid() {
        return wx_appid;
    }

    public void setWx_appid(String wx_appid) {
        this.wx_appid = wx_appid;
    }

    public String getWx_partnerid() {
        return wx_partnerid;
    }

    public void setWx_partnerid(String wx_partnerid) {
        this.wx_partnerid = wx_partnerid;
    }

    public String getWx_prepayid() {
        return wx_prepayid;
    }

    public void setWx_prepayid(String wx_prepayid) {
        this.wx_prepayid = wx_prepayid;
    }

    public String getWx_noncestr() {
        return wx_noncestr;
    }

    public void setWx_noncestr(String wx_noncestr) {
        this.wx_noncestr = wx_noncestr;
    }

    public String getWx_timestamp() {
        return wx_timestamp;
    }

    public void setWx_timestamp(String wx_timestamp) {
        this.wx_timestamp = wx_timestamp;
    }

    public String getWx_sign() {
        return wx_sign;
    }

    public void setWx_sign(String wx_sign) {
        this.wx_sign = wx_sign;
    }

    public String getWx_mweb_url() {
        return wx_mweb_url;
    }

    public void setWx_mweb_url(String wx_mweb_url) {
        this.wx_mweb_url = wx_mweb_url;
    }

    public String getProtocol_url() {
        return protocol_url;
    }

    public void setProtocol_url(String protocol_url) {
        this.protocol_url = protocol_url;
    }

    public String getReferer_url() {
        return referer_url;
    }

    public void setReferer_url(String referer_url) {
        this.referer_url = referer_url;
    }
}

package com.soldador.sdk.framework.parameter;

public enum PayType {
    GOOGLEPAY("googlepay"),
    MYCARDPAY("mycardpay"),
    HUAWEIOVERSEAPAY("huaweioverseapay"),
    OPPOOVERSEAPAY("oppooverseapay"),
    CHUJIANPAY("chujianpay"),
    ONESTOREPAY("onestorepay"),
    SAMSUNGPAY("samsungoverseapay");

    private String name;

    PayType(String name) {
        this.name = name;
    }

    /**
     * Returns the lowercase channel key, not the constant name. For example, SAMSUNGPAY gives
     * "samsungoverseapay"; use name() to get "SAMSUNGPAY".
     */
    @Override
    public String toString() {
        return name;
    }


}

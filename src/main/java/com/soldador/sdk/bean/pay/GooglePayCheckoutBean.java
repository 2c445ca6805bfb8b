package com.soldador.sdk.bean.pay;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Answer of the Google Play checkout: the id of the order created in the SDK's own order system.
 */
public class GooglePayCheckoutBean extends Bean {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}

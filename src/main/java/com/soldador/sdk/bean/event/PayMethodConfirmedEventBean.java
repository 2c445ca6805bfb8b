package com.soldador.sdk.bean.event;

import com.google.gson.annotations.SerializedName;
import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * The purchase / pay-method-confirmed event JSON as the channels read it (short keys: sts, pric,
 * crcy). The price is in the smallest currency unit, as text.
 */
public class PayMethodConfirmedEventBean extends Bean {

    private String sts;

    @SerializedName("pric")
    private String price;

    private String crcy;

    public String getSts() {
        return sts;
    }

    public String getPrice() {
        return price;
    }

    public String getCrcy() {
        return crcy;
    }
}

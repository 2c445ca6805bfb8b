package com.soldador.sdk.bean.chujianuser;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Result of usercenter/oauth/check_token: active, else the reason ("expired", "disabled").
 */
public class CheckTokenBean extends Bean {
    private boolean active;
    private String reason;

    public boolean isActive() {
        return active;
    }

    public String getReason() {
        return reason;
    }
}

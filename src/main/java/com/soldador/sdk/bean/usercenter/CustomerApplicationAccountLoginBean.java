package com.soldador.sdk.bean.usercenter;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Reply of the client-credentials login of the app: its access token.
 */
public class CustomerApplicationAccountLoginBean extends Bean {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}

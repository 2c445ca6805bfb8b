/*
 * Holds the same token fields as PersonalAccountLoginBean without the registered flag. The class
 * has only getters.
 */
package com.soldador.sdk.bean.chujianuser;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Token answer of the refresh_token grant.
 */
public class RefreshTokenBean extends Bean {
    private String access_token;
    private String refresh_token;
    private String token_type;
    /**
     * This is 0 when no value was set.
     */
    private int expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public int getExpires_in() {
        return expires_in;
    }
}

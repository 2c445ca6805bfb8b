/*
 * Read-only holder of a login's token answer: the access and refresh tokens, the token type, the
 * lifetime in expires_in, and whether the account was newly registered. The class has only
 * getters.
 */
package com.soldador.sdk.bean.chujianuser;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Token answer of a user login (password, visitor, Facebook or Huawei grant).
 */
public class PersonalAccountLoginBean extends Bean {
    private String access_token;
    private String refresh_token;
    private String token_type;
    /**
     * This is 0 when no value was set.
     */
    private int expires_in;
    /**
     * This is false when no value was set.
     */
    private boolean registered;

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

    public boolean isRegistered() {
        return registered;
    }
}

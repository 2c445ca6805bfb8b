package com.soldador.sdk.bean.chujianuser;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Account created by email registration, with the credentials to log in with.
 */
public class RegisterBean extends Bean {
    private String username;
    private String password;
    private String user_id;
    private String user_source;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_source() {
        return user_source;
    }
}

/*
 * Read-only holder of the guest user name, password and user id that visitor registration returns;
 * the class has getters for them but no setters.
 */
package com.soldador.sdk.bean.visitor;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Guest account created by visitor registration.
 */
public class TouristRegistrationBean extends Bean {
    private String vs_user_name;
    private String vs_password;
    private String user_id;

    public String getVs_user_name() {
        return vs_user_name;
    }

    public String getVs_password() {
        return vs_password;
    }

    public String getUser_id() {
        return user_id;
    }
}

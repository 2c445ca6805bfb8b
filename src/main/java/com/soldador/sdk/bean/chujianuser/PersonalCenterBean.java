/*
 * Read-only holder of the current user's profile: id, username, source, and three account flags.
 * The class has only getters.
 */
package com.soldador.sdk.bean.chujianuser;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * The current user, from usercenter/user/me.
 */
public class PersonalCenterBean extends Bean {
    private String user_id;
    private String username;
    private String user_source;
    /**
     * Each of these three flags is false when no value was set.
     */
    private boolean upgraded;
    private boolean mobile_bound;
    private boolean real_name_authenticated;

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getUser_source() {
        return user_source;
    }

    public boolean isUpgraded() {
        return upgraded;
    }

    public boolean isMobile_bound() {
        return mobile_bound;
    }

    public boolean isReal_name_authenticated() {
        return real_name_authenticated;
    }
}

/*
 * Holds a cpd_pi string, a UType user type and a visitor flag, and prints all three in toString.
 */
package com.soldador.sdk.bean.usercenter;

import com.soldador.sdk.data.UType;

public class UserExtraInfo {
    private String cpd_pi;

    private UType user_type;

    private boolean isVisitor;

    public UType getUser_type() {
        return user_type;
    }

    public void setUser_type(UType user_type) {
        this.user_type = user_type;
    }

    public String getCpd_pi() {
        return cpd_pi;
    }

    public void setCpd_pi(String cpd_pi) {
        this.cpd_pi = cpd_pi;
    }

    public boolean isVisitor() {
        return isVisitor;
    }

    public void setVisitor(boolean visitor) {
        isVisitor = visitor;
    }

    @Override
    public String toString() {
        // The labels are joined with no separators, so cpd_pi "abc" yields
        // "cpd_pi:abcuser_type:…", and null fields print as null.
        return "cpd_pi:" + cpd_pi + "user_type:" + user_type + "isVisitor:" + isVisitor;
    }
}

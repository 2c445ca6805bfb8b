/*
 * Plain mutable record of one saved account. It holds the login identity (name, email, password,
 * user id), the token set from the server (access token, token type, refresh token, lifetime),
 * account flags and two timestamps. Each getter and setter reads or writes its field directly with
 * no checks, so null, empty or zero values are kept exactly as given.
 */
package com.soldador.sdk.overseas.db;

/**
 * A saved account row of the `user` table. The columns are the fields below, in the order
 * UserDao_Impl binds them; need_upgrade holds the server's "upgraded" flag.
 */
public class User {
    /**
     * Row key; an int default of 0 until set_id is called.
     */
    private int _id;
    private String username;
    private String email;
    private String password;
    private String userid;
    /**
     * The access token, token type, refresh token and expires_in are stored as received; this
     * class derives no expiry moment from expires_in.
     */
    private String access_token;
    private String token_type;
    private String refresh_token;
    /**
     * Kept as an int count; this class does not fix its unit or convert it.
     */
    private int expires_in;
    private String user_source;
    private boolean need_upgrade;
    /**
     * The boolean flags default to false, so a row built without them reads as not bound, not
     * realname-authenticated and not email-verified.
     */
    private boolean mobilebound;
    private boolean realname_authenticated;
    private String facebook_id;
    private boolean email_verified;
    /**
     * Kept separately from time; setting one leaves the other unchanged.
     */
    private long login_time;
    /**
     * When the row was last saved; getLastUser() takes the row with the largest value.
     */
    private long time;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getUser_source() {
        return user_source;
    }

    public void setUser_source(String user_source) {
        this.user_source = user_source;
    }

    public boolean isNeed_upgrade() {
        return need_upgrade;
    }

    public void setNeed_upgrade(boolean need_upgrade) {
        this.need_upgrade = need_upgrade;
    }

    public boolean isMobilebound() {
        return mobilebound;
    }

    public void setMobilebound(boolean mobilebound) {
        this.mobilebound = mobilebound;
    }

    public boolean isRealname_authenticated() {
        return realname_authenticated;
    }

    public void setRealname_authenticated(boolean realname_authenticated) {
        this.realname_authenticated = realname_authenticated;
    }

    public String getFacebook_id() {
        return facebook_id;
    }

    public void setFacebook_id(String facebook_id) {
        this.facebook_id = facebook_id;
    }

    public boolean isEmail_verified() {
        return email_verified;
    }

    public void setEmail_verified(boolean email_verified) {
        this.email_verified = email_verified;
    }

    public long getLogin_time() {
        return login_time;
    }

    public void setLogin_time(long login_time) {
        this.login_time = login_time;
    }

    public long getTime() {
        return time;
    }

    /**
     * If a row is saved with time left at 0, any row with a positive time is chosen before it by
     * the largest-time rule.
     */
    public void setTime(long time) {
        this.time = time;
    }
}

/*
 * Stand-in for com.facebook.login.LoginResult of the Facebook Android SDK: the token a successful
 * login produced. LoginManager never reports a success here, so no LoginResult is ever made.
 */
package com.facebook.login;

import com.facebook.AccessToken;

public abstract class LoginResult {

    public abstract AccessToken getAccessToken();
}

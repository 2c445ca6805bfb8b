/*
 * Login phases that separate first logins, repeat logins, their finished states and guest login.
 */
package com.soldador.sdk.overseas.status;

public enum  FIRSTLOGIN {
    LOGIN_FIRST,
    LOGIN_NO_FIRST,
    LOGIN_FINISH_FIRST,
    LOGIN_NO_FIRST_FINISH,
    GUEST_LOGIN,
}

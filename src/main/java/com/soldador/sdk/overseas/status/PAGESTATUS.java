/*
 * Names the SDK pages a flow can be on, from login through the personal center.
 */
package com.soldador.sdk.overseas.status;

public enum  PAGESTATUS {
    LOGIN,
    WELCOME,
    UPGRADEACCOUNT,
    TOURISTSLANDING,
    REGISTERED,
    PERSONALCENTER,
}

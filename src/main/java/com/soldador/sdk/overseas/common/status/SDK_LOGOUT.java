/*
 * Two-value logout flag; the shared status starts at LOGOUT_NO.
 */
package com.soldador.sdk.overseas.common.status;

public enum SDK_LOGOUT {
    LOGOUT_NO,
    LOGOUT_YES
}

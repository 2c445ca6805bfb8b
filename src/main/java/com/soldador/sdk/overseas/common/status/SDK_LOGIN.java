/*
 * Login states, including cancel; the shared status starts at LOGIN_NO.
 */
package com.soldador.sdk.overseas.common.status;

public enum SDK_LOGIN {
    LOGIN_NO,
    LOGIN_ING,
    LOGIN_SUCCESS,
    LOGIN_FAILURE,
    LOGIN_CANCEL,
    LOGIN_INVALID
}

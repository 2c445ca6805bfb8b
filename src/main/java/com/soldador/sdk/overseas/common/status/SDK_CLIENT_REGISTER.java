/*
 * Outcome of client registration: not attempted, success, failure or invalid.
 */
package com.soldador.sdk.overseas.common.status;

public enum SDK_CLIENT_REGISTER {
    CLIENT_REGISTER_NO,
    CLIENT_REGISTER_SUCCESS,
    CLIENT_REGISTER_FAILURE,
    CLIENT_REGISTER_INVALID
}

/*
 * SDK initialization states: not started, running, success, failure or invalid.
 */
package com.soldador.sdk.overseas.common.status;

public enum SDK_INIT {
    INIT_NO,
    INIT_ING,
    INIT_SUCCESS,
    INIT_FAILURE,
    INIT_INVALID
}

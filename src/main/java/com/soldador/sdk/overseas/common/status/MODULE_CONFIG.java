/*
 * Three-state outcome of module config setup: not done, succeeded, failed.
 */
package com.soldador.sdk.overseas.common.status;

public enum MODULE_CONFIG {
    INIT_NO,
    INIT_SUCCESS,
    INIT_FAILURE
}

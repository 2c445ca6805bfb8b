/*
 * Three-state outcome of module data setup: not done, succeeded, failed.
 */
package com.soldador.sdk.overseas.common.status;

public enum MODULE_DATA {
    INIT_NO,
    INIT_SUCCESS,
    INIT_FAILURE
}

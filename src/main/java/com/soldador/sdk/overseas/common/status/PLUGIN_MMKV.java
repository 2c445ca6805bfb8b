/*
 * Three-state outcome of MMKV plugin initialization: not done, succeeded, failed.
 */
package com.soldador.sdk.overseas.common.status;

public enum PLUGIN_MMKV {
    INIT_NO,
    INIT_SUCCESS,
    INIT_FAILURE
}

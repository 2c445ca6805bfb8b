/*
 * Two-value settings outcome; the shared flag starts at FAILURE.
 */
package com.soldador.sdk.overseas.common.status;

public enum SETTINGS {
    SUCCESS,
    FAILURE
}

/*
 * Two-value account-switch flag; the shared status starts at SWITCH_NO.
 */
package com.soldador.sdk.overseas.common.status;

public enum SDK_SWITCH {
    SWITCH_NO,
    SWITCH_YES
}

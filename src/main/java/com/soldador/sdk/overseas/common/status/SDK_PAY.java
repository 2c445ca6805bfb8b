/*
 * Payment states; PAY_READY comes first, but the shared status starts at PAY_NO.
 */
package com.soldador.sdk.overseas.common.status;

public enum SDK_PAY {
    PAY_READY,
    PAY_NO,
    PAY_ING,
    PAY_SUCCESS,
    PAY_FAILURE,
    PAY_CANCEL,
    PAY_START,
    PAY_RESTART,
    PAY_STOP
}

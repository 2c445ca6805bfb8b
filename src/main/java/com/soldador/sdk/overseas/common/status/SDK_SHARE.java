/*
 * Share states, covering setup and the result of a share.
 */
package com.soldador.sdk.overseas.common.status;

public enum SDK_SHARE {
    SHARE_NO,
    SHARE_INIT_FAILURE,
    SHARE_INIT_SUCCESS,
    SHARE_INIT_ING,
    SHARE_SUCCESS,
    SHARE_FAILURE,
    SHARE_CANCEL
}

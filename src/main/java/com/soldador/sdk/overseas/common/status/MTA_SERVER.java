/*
 * Start and run states of the MTA server; the shared status starts at MTA_SERVER_NO.
 */
package com.soldador.sdk.overseas.common.status;

public enum MTA_SERVER {
    MTA_SERVER_NO,
    MTA_SERVER_START,
    MTA_SERVER__START_ING,
    MTA_SERVER__START_SUCCESS,
    MTA_SERVER__START_FAILURE,
    MTA_SERVER__RUN_ING,
    MTA_SERVER__RUN_PAUSE,
    MTA_SERVER__RUN_EXIT
}

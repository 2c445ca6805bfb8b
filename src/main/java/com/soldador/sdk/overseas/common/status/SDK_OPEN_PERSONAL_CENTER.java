/*
 * Personal-center states; openPersonalCenter sets PERSONAL_CENTER_START before launching
 * MainActivity.
 */
package com.soldador.sdk.overseas.common.status;

public enum SDK_OPEN_PERSONAL_CENTER {
    PERSONAL_CENTER_NO,
    PERSONAL_CENTER_START,
    PERSONAL_CENTER_OPEN_ING,
    PERSONAL_CENTER_CLOSE
}

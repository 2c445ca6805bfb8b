/*
 * Global flags, each false until some code assigns it; the fields are public, static and mutable.
 */
package com.soldador.sdk.supper.status;

public class __COMMON_STATUS__ {

    public static boolean _LOCAL_ = false;
    public static boolean _CDN_URL_ = false;
    public static boolean _BASE_URL_ = false;
}

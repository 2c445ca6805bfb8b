/*
 * Process-wide flags recording whether initialization has run and whether the first one finished.
 */
package com.soldador.sdk.overseas.status;

public class INITSTATE {
    public static  boolean isInit = false;
    public static boolean isFirstInitFinish=false;
}

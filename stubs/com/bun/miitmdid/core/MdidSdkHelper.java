/*
 * Stand-in for the MSA device-id (OAID) SDK, written from the project's callers. This runtime has
 * no OAID provider, so every request is answered through the listener as "not supported".
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {

    public static void InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        if (JLibrary.context == null) {
            throw new IllegalStateException("JLibrary.InitEntry must be called first");
        }
        listener.OnSupport(false, null);
    }
}

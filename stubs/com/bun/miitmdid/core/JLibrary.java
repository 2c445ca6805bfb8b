/*
 * Stand-in for the entry class of the MSA device-id (OAID) SDK, which is not available here.
 * Written from the project's callers. InitEntry prepares the library; here it only keeps the
 * application context for MdidSdkHelper.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    static Context context;

    public static void InitEntry(Context context) {
        JLibrary.context = context.getApplicationContext();
    }
}

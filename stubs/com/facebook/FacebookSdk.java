/*
 * Stand-in for com.facebook.FacebookSdk of the Facebook Android SDK: the debug switch and the
 * logging behaviours the app enables. There is no Facebook SDK here, so both do nothing.
 */
package com.facebook;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void setIsDebugEnabled(boolean enabled) {
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
    }
}

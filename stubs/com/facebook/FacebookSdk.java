/*
 * Stand-in for com.facebook.FacebookSdk of the Facebook Android SDK: keeps the debug switch and
 * the logging behaviours the app enables. There is no Facebook SDK here, so nothing else reads them.
 */
package com.facebook;

import java.util.EnumSet;
import java.util.Set;

public final class FacebookSdk {

    private static volatile boolean isDebugEnabled = false;
    private static final Set<LoggingBehavior> loggingBehaviors = EnumSet.noneOf(LoggingBehavior.class);

    private FacebookSdk() {
    }

    public static void setIsDebugEnabled(boolean enabled) {
        isDebugEnabled = enabled;
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        synchronized (loggingBehaviors) {
            loggingBehaviors.add(behavior);
        }
    }
}

/*
 * Stand-in for com.facebook.LoggingBehavior of the Facebook Android SDK (only the constant used).
 */
package com.facebook;

public enum LoggingBehavior {
    INCLUDE_ACCESS_TOKENS
}

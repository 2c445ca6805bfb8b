/*
 * Both event overloads only log the event name at info level under the LOG INSERT tag, and ignore
 * the label and attributes.
 */
package com.soldador.sdk.mta;

import com.soldador.sdk.supper.client.Plugins;

import java.util.Map;

public class LogUtils {

    public static void event(String event, String label) {
        Plugins.getLog().i("LOG INSERT", event);
    }

    public static void event(String event, Map<String, String> attributes) {
        Plugins.getLog().i("LOG INSERT", event);
    }
}

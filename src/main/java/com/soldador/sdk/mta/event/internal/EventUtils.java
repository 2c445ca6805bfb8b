/*
 * Joins each event's JSON with commas inside square brackets; a null or empty list gives an empty
 * string, not [].
 */
package com.soldador.sdk.mta.event.internal;

import java.util.List;

public class EventUtils {
    public static String toJsonString(List<IEvent> events) {
        if (events == null || events.isEmpty()) {
            return "";
        }
        StringBuilder json = new StringBuilder();
        for (IEvent event : events) {
            if (json.length() > 0) {
                json.append(",");
            }
            json.append(event.toJson());
        }
        return "[" + json + "]";
    }

}

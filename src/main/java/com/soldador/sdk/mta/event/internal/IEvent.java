/*
 * Read-only view of an event's identifiers plus its JSON form.
 */
package com.soldador.sdk.mta.event.internal;

public interface IEvent {
    String getUuid();

    String getCategory();

    String getClientId();

    String getUserId();

    String toJson();
}

/*
 * Wraps an Event held in a protected field that subclasses set, returning an empty string from
 * every method while it is null and otherwise delegating to the Event.
 */
package com.soldador.sdk.mta.event.internal;

public class EventImpl implements IEvent {
    protected Event event;
    @Override
    public String getUuid() {
        if (event == null) return "";
        return event.getUuid();
    }

    @Override
    public String getCategory() {
        if (event == null) return "";
        return event.getCategory();
    }

    @Override
    public String getClientId() {
        if (event == null) return "";
        return event.getClientId();
    }

    @Override
    public String getUserId() {
        if (event == null) return "";
        return event.getUserId();
    }

    /**
     * Not part of IEvent, so it is reachable only through this type.
     */
    public String getGlobalUserId(){
        if (event == null) return "";
        return event.getGlobalUserId();
    }
    @Override
    public String toJson() {
        if (event == null) return "";
        return event.toJson();
    }
}

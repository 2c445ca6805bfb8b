/*
 * Builds a RegisterPageDisplayRequestedEvent through a nested Builder that sends each common field
 * to an Event.Builder. The Builder's constructor presets category to the simple class name and
 * umid to Utils.getMACAddress(), so callers set only what differs. build() ends the key-value
 * section, builds the Event, passes it to Utils.check with an empty pair list, and stores it in
 * the wrapper's inherited event field before returning the wrapper.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

public class RegisterPageDisplayRequestedEvent extends EventImpl {

    /**
     * Private, so instances come only from Builder, whose build() fills the event field.
     */
    private RegisterPageDisplayRequestedEvent() {}

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private RegisterPageDisplayRequestedEvent instance = new RegisterPageDisplayRequestedEvent();
        private Event.Builder eventBuilder = Event.builder();
        private KVPair.Builder kvs;

        private Builder() {
            // The key-value builder is taken from eventBuilder before the umid and category calls,
            // so it belongs to the same Event that build() produces.
            kvs = eventBuilder.withKVS();
            eventBuilder.umid(Utils.getMACAddress()).category(RegisterPageDisplayRequestedEvent.class.getSimpleName());
        }

        public Builder label(String value) {
            eventBuilder.label(value);
            return this;
        }

        public Builder clientId(String value) {
            eventBuilder.clientId(value);
            return this;
        }

        /**
         * Runs after the constructor, so a caller's value reaches eventBuilder after the
         * Utils.getMACAddress() default.
         */
        public Builder umid(String value) {
            eventBuilder.umid(value);
            return this;
        }

        public Builder userId(String value) {
            eventBuilder.userId(value);
            return this;
        }

        public Builder globalUserId(String value) {
            eventBuilder.globalUserId(value);
            return this;
        }

        public Builder channelId(String value) {
            eventBuilder.channelId(value);
            return this;
        }

        public Builder channelName(String value) {
            eventBuilder.channelName(value);
            return this;
        }

        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        public RegisterPageDisplayRequestedEvent build() {
            // end() is called before eventBuilder.build(), so the pair section is closed before
            // the Event is built.
            kvs.end();
            Event event = eventBuilder.build();
            Utils.check(event, KVPair.builder().build());
            instance.event = event;
            return instance;
        }

    }

}

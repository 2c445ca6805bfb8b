/*
 * Builds a free-form event. Unlike the fixed event types, the caller sets the category and may add
 * any key through the public kv method. build() only closes the key section and builds the Event.
 * No Utils checks run and no umid or category default is applied, so any field the caller leaves
 * out is never given to the Event.Builder.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;

public class CustomizedEvent extends EventImpl {

    private CustomizedEvent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private CustomizedEvent instance = new CustomizedEvent();

        private Event.Builder eventBuilder = Event.builder();

        /**
         * Opened from eventBuilder, which has already been initialised because of declaration
         * order; every kv call writes into this section until build() ends it.
         */
        private KVPair.Builder kvs = eventBuilder.withKVS();

        /**
         * Presets nothing, unlike the other event builders, whose constructors fill in umid and
         * category.
         */
        private Builder() {
        }

        /**
         * category
         */
        public Builder category(String value) {
            // The only place a category can come from for this event type, because no default is
            // set.
            eventBuilder.category(value);
            return this;
        }

        /**
         * label
         */
        public Builder label(String value) {
            eventBuilder.label(value);
            return this;
        }

        /**
         * clientId
         */
        public Builder clientId(String value) {
            eventBuilder.clientId(value);
            return this;
        }

        /**
         * umid
         */
        public Builder umid(String value) {
            eventBuilder.umid(value);
            return this;
        }

        /**
         * userId
         */
        public Builder userId(String value) {
            eventBuilder.userId(value);
            return this;
        }

        /**
         * globalUserId
         */
        public Builder globalUserId(String value) {
            eventBuilder.globalUserId(value);
            return this;
        }

        /**
         * channelId
         */
        public Builder channelId(String value) {
            eventBuilder.channelId(value);
            return this;
        }

        /**
         * channelName
         */
        public Builder channelName(String value) {
            eventBuilder.channelName(value);
            return this;
        }

        /**
         * Public here, unlike the private kv of the fixed events, so the keys and values are
         * exactly what the caller passes, added in the order of the calls.
         */
        public Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        public CustomizedEvent build() {
            // Closes the key section before the Event is built, the same order used by the fixed
            // event builders.
            kvs.end();

            Event e = eventBuilder.build();

            instance.event = e;
            return instance;
        }
    }
}

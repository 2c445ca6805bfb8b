/*
 * Builds a ResourceUpdateStartedEvent whose only extra attribute is a resource id, kept as the
 * rsid pair in the key-value builder of an Event.Builder. The nested Builder presets category to
 * the simple class name and umid to Utils.getMACAddress(), and sends the common fields on
 * unchanged. build() ends the pairs, builds the Event, runs Utils.check with an empty pair list,
 * and sets the Event on the wrapper it returns.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

public class ResourceUpdateStartedEvent extends EventImpl {

    private ResourceUpdateStartedEvent() {}

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private ResourceUpdateStartedEvent instance = new ResourceUpdateStartedEvent();
        private Event.Builder eventBuilder = Event.builder();
        private KVPair.Builder kvs;

        private Builder() {
            // Taken first from eventBuilder so that resourceId() writes into the same Event that
            // build() produces.
            kvs = eventBuilder.withKVS();
            eventBuilder.umid(Utils.getMACAddress()).category(ResourceUpdateStartedEvent.class.getSimpleName());
        }

        public Builder label(String value) {
            eventBuilder.label(value);
            return this;
        }

        public Builder clientId(String value) {
            eventBuilder.clientId(value);
            return this;
        }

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

        /**
         * Uses kv(), so the value is stored as a pair and not as a field of Event.Builder.
         */
        public Builder resourceId(String value) {
            return kv("rsid", value);
        }

        public ResourceUpdateStartedEvent build() {
            kvs.end();
            Event event = eventBuilder.build();
            // The check list is empty, so rsid is not among the listed keys.
            Utils.check(event, KVPair.builder().build());
            instance.event = event;
            return instance;
        }

    }

}

/*
 * Builds a ResourceUpdatedEvent carrying a resource id and a status, stored as the pairs rsid and
 * sts next to the common Event fields. The nested Builder presets category to the simple class
 * name and umid to Utils.getMACAddress(). It sends common setters to an Event.Builder and the two
 * attribute setters through kv() into that builder's key-value section. build() ends the pairs,
 * builds the Event, checks it with Utils.check against a one-entry list, and stores it on the
 * returned wrapper.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

public class ResourceUpdatedEvent extends EventImpl {

    private ResourceUpdatedEvent() {}

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private ResourceUpdatedEvent instance = new ResourceUpdatedEvent();
        private Event.Builder eventBuilder = Event.builder();
        private KVPair.Builder kvs;

        private Builder() {
            kvs = eventBuilder.withKVS();
            eventBuilder.umid(Utils.getMACAddress()).category(ResourceUpdatedEvent.class.getSimpleName());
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

        /**
         * Shared path for resourceId() and status(); each passes its fixed short key and returns
         * this builder.
         */
        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        public Builder resourceId(String value) {
            return kv("rsid", value);
        }

        public Builder status(String value) {
            return kv("sts", value);
        }

        public ResourceUpdatedEvent build() {
            // end() is called before eventBuilder.build(), so the pair section is closed first.
            kvs.end();
            Event event = eventBuilder.build();
            // rsid is paired with resource_id in the check list, while sts from status() is not
            // listed.
            Utils.check(event, KVPair.builder().withKV("rsid", "resource_id").build());
            instance.event = event;
            return instance;
        }

    }

}

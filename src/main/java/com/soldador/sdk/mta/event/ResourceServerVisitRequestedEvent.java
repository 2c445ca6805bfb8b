/*
 * Builds a ResourceServerVisitRequestedEvent that carries two extra attributes, an ip and a
 * resource id, stored as the pairs ip and rsid beside the common Event fields. The nested Builder
 * presets category to the simple class name and umid to Utils.getMACAddress(). It sends the common
 * setters to an Event.Builder and the two attribute setters through kv() into that builder's
 * key-value section. build() ends the pairs, builds the Event, passes it to Utils.check with an
 * empty list, and stores it on the returned wrapper.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

public class ResourceServerVisitRequestedEvent extends EventImpl {

    private ResourceServerVisitRequestedEvent() {}

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private ResourceServerVisitRequestedEvent instance = new ResourceServerVisitRequestedEvent();
        private Event.Builder eventBuilder = Event.builder();
        private KVPair.Builder kvs;

        private Builder() {
            kvs = eventBuilder.withKVS();
            eventBuilder.umid(Utils.getMACAddress()).category(ResourceServerVisitRequestedEvent.class.getSimpleName());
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
         * Stored as the ip pair through the same kv() path that resourceId() uses.
         */
        public Builder ip(String value) {
            return kv("ip", value);
        }

        public Builder resourceId(String value) {
            return kv("rsid", value);
        }

        public ResourceServerVisitRequestedEvent build() {
            // Pairs are closed before eventBuilder.build() runs.
            kvs.end();
            Event event = eventBuilder.build();
            // Neither ip nor rsid is in the list given to Utils.check, which here is empty.
            Utils.check(event, KVPair.builder().build());
            instance.event = event;
            return instance;
        }

    }

}

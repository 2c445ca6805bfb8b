/*
 * Builds a RegisterPageDisplayedEvent: the nested Builder sends the shared identity and channel
 * fields to an Event.Builder. It stores status and remark as pairs under the short keys sts and
 * remk, in the key-value builder taken from that Event.Builder. The constructor presets category
 * to the simple class name and umid to the MAC address from Utils. build() closes the pairs,
 * builds the Event, runs Utils.check with a list pairing sts with the name status, and places the
 * Event in the wrapper before returning it.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

public class RegisterPageDisplayedEvent extends EventImpl {

    private RegisterPageDisplayedEvent() {}

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private RegisterPageDisplayedEvent instance = new RegisterPageDisplayedEvent();
        private Event.Builder eventBuilder = Event.builder();
        private KVPair.Builder kvs;

        private Builder() {
            kvs = eventBuilder.withKVS();
            eventBuilder.umid(Utils.getMACAddress()).category(RegisterPageDisplayedEvent.class.getSimpleName());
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
         * Common path for the pair setters; each public setter below calls it with its fixed short
         * key and returns the same builder for chaining.
         */
        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        public Builder status(String value) {
            return kv("sts", value);
        }

        public Builder remark(String value) {
            return kv("remk", value);
        }


        /**
         * The builder creates one instance, so the wrapper returned here is that object with its
         * event field now set.
         */
        public RegisterPageDisplayedEvent build() {
            kvs.end();
            Event event = eventBuilder.build();
            // Only sts appears in the list handed to Utils.check; remk, set through remark(), is
            // not in it.
            Utils.check(event, KVPair.builder().withKV("sts", "status").build());
            instance.event = event;
            return instance;
        }

    }

}

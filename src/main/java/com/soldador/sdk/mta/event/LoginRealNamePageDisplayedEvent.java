/*
 * Builds a real-name login-page event from a shared Event.Builder. Common setters write to the
 * Event.Builder, and the switch status and the forced flag go through the private kv helper into
 * its key-value list. build() closes the list, builds the Event, calls Utils.checkUserId, and
 * passes Utils.check both of these keys as required before storing the event in the instance made
 * up front.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

import java.util.List;

public class LoginRealNamePageDisplayedEvent extends EventImpl {

    private LoginRealNamePageDisplayedEvent () {
        super();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Created in the constructor and returned, with its event set, by each build() call.
         */
        private LoginRealNamePageDisplayedEvent instance;
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder () {
            instance = new LoginRealNamePageDisplayedEvent();
            eventBuilder = Event.builder();
            kvs = eventBuilder.withKVS();
            // Default umid comes from Utils.getMACAddress(); category is the simple class name.
            eventBuilder.umid(Utils.getMACAddress())
                    .category(LoginRealNamePageDisplayedEvent.class.getSimpleName());
        }

        public Builder label(String label) {
            eventBuilder.label(label);
            return this;
        }

        public Builder clientId(String clientId) {
            eventBuilder.clientId(clientId);
            return this;
        }

        public Builder umid(String umid) {
            eventBuilder.umid(umid);
            return this;
        }

        public Builder userId(String userId) {
            eventBuilder.userId(userId);
            return this;
        }

        public Builder globalUserId(String globalUserId) {
            eventBuilder.globalUserId(globalUserId);
            return this;
        }

        public Builder channelId(String channelId) {
            eventBuilder.channelId(channelId);
            return this;
        }

        public Builder channelName(String channelName) {
            eventBuilder.channelName(channelName);
            return this;
        }

        private Builder kv(String k, String v) {
            kvs.withKV(k, v);
            return this;
        }

        public Builder switchStatus(String switchStatus) {
            return kv("ssts", switchStatus);
        }

        /**
         * String.valueOf turns the flag into "true" or "false" before it is stored under ford, so
         * the key always holds one of those two values when set.
         */
        public Builder forced(boolean forced) {
            return kv("ford", String.valueOf(forced));
        }

        public LoginRealNamePageDisplayedEvent build() {
            // The key-value list is closed first, before the Event is built from the builder
            // state.
            kvs.end();
            Event.Builder builder = eventBuilder;
            Event event = builder.build();
            Utils.checkUserId(event);

            // Both keys this builder can set, ssts and ford, are named as required, each paired
            // with a readable name.
            List<KVPair> requiredKvs = KVPair.builder()
                    .withKV("ssts", "switch_status")
                    .withKV("ford", "forced")
                    .build();

            Utils.check(event, requiredKvs);

            // Attaches the event to the instance created with the builder, which every build()
            // call returns.
            instance.event = event;

            return instance;
        }

    }

}

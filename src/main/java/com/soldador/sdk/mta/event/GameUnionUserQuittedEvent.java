/*
 * Builds a union-quit event in the same way as the join event: each public setter forwards to one
 * shared Event.Builder, and no event-specific keys are written. The builder constructor fills in
 * umid from Utils.getMACAddress() and a category equal to the simple class name. build() closes
 * the key-value list, builds the Event, runs Utils.checkUserId, and attaches the event to the
 * instance created with the builder.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

public class GameUnionUserQuittedEvent extends EventImpl {

    private GameUnionUserQuittedEvent () {
        super();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * The one object this builder hands out; build() sets its event and returns it.
         */
        private GameUnionUserQuittedEvent instance;
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder () {
            instance = new GameUnionUserQuittedEvent();
            eventBuilder = Event.builder();
            kvs = eventBuilder.withKVS();
            // A umid() call later passes its argument to the same setter that receives this
            // default.
            eventBuilder.umid(Utils.getMACAddress())
                    .category(GameUnionUserQuittedEvent.class.getSimpleName());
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

        public GameUnionUserQuittedEvent build() {
            // The key-value list is closed first, before eventBuilder.build() turns the builder
            // state into an Event.
            kvs.end();
            Event.Builder builder = eventBuilder;
            Event event = builder.build();
            Utils.checkUserId(event);

            instance.event = event;
            return instance;
        }

    }

}

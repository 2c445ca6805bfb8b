/*
 * Builds a union-join event through a chained builder that forwards each public setter to a shared
 * Event.Builder. The builder constructor seeds umid from Utils.getMACAddress() and sets category
 * to GameUnionUserJoinedEvent. build() closes the key-value list, builds the Event, calls
 * Utils.checkUserId, and stores the event in the instance made up front, with no Utils.check call
 * and no required-key list.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

public class GameUnionUserJoinedEvent extends EventImpl {

    /**
     * Private, so instances come only from Builder.build().
     */
    private GameUnionUserJoinedEvent () {
        super();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private GameUnionUserJoinedEvent instance;
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder () {
            instance = new GameUnionUserJoinedEvent();
            eventBuilder = Event.builder();
            // Taken from the event builder and closed in build(); no public setter here writes to
            // it.
            kvs = eventBuilder.withKVS();
            eventBuilder.umid(Utils.getMACAddress())
                    .category(GameUnionUserJoinedEvent.class.getSimpleName());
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

        public GameUnionUserJoinedEvent build() {
            kvs.end();
            Event.Builder builder = eventBuilder;
            Event event = builder.build();
            Utils.checkUserId(event);

            // The same instance is returned by every build() call, with its event field set again
            // each time.
            instance.event = event;
            return instance;
        }

    }

}

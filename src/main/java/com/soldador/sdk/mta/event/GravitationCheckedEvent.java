/*
 * Builds an event that carries only the common fields and no event-specific keys, because every
 * public setter forwards to the shared Event.Builder. The builder constructor seeds umid from
 * Utils.getMACAddress() and sets category to the simple class name. build() closes the key-value
 * list, builds the Event, calls Utils.checkUserId and then Utils.check with an empty required
 * list, and attaches the event to the instance made up front.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

import java.util.List;

public class GravitationCheckedEvent extends EventImpl {

    private GravitationCheckedEvent () {
        super();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Created once in the constructor and returned, with its event set, by build().
         */
        private GravitationCheckedEvent instance;
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder () {
            instance = new GravitationCheckedEvent();
            eventBuilder = Event.builder();
            // Taken from the event builder; with no key setters here, build() only closes it.
            kvs = eventBuilder.withKVS();
            eventBuilder.umid(Utils.getMACAddress())
                    .category(GravitationCheckedEvent.class.getSimpleName());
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

        public GravitationCheckedEvent build() {
            // Closes the key-value list before eventBuilder.build(), the same order the other
            // builders use.
            kvs.end();
            Event.Builder builder = eventBuilder;
            Event event = builder.build();
            Utils.checkUserId(event);

            // An empty list: no key is named as required for this event, yet Utils.check is still
            // called with the event.
            List<KVPair> requiredKvs = KVPair.builder()
                    .build();

            Utils.check(event, requiredKvs);

            // Repeated build() calls return this one instance with a newly built event.
            instance.event = event;

            return instance;
        }

    }

}

/*
 * Builds a login-page-displayed event from a shared Event.Builder. The common setters write to the
 * Event.Builder, and status alone goes through the private kv helper into the key-value list.
 * build() closes that list, builds the Event, and calls Utils.check with an empty required list,
 * skipping Utils.checkUserId, before storing the event in the instance created with the builder.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

import java.util.List;

public class LoginPageDisplayedEvent extends EventImpl {

    private LoginPageDisplayedEvent () {
        super();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Created once; build() sets its event field and returns it.
         */
        private LoginPageDisplayedEvent instance;
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder () {
            instance = new LoginPageDisplayedEvent();
            eventBuilder = Event.builder();
            kvs = eventBuilder.withKVS();
            // Seeds umid from Utils.getMACAddress() and sets category to LoginPageDisplayedEvent.
            eventBuilder.umid(Utils.getMACAddress())
                    .category(LoginPageDisplayedEvent.class.getSimpleName());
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

        /**
         * The only event-specific setter; the required list in build() is empty, so sts is not
         * named there.
         */
        public Builder status(String status) {
            return kv("sts", status);
        }

        public LoginPageDisplayedEvent build() {
            // Closing the key-value list comes before eventBuilder.build(), so the sts entry is
            // final when the Event is made.
            kvs.end();
            Event.Builder builder = eventBuilder;
            // As in the display-request builder, Utils.checkUserId is not called before
            // Utils.check.
            Event event = builder.build();

            List<KVPair> requiredKvs = KVPair.builder()
                    .build();

            Utils.check(event, requiredKvs);

            // The same instance is returned on every build() call.
            instance.event = event;

            return instance;
        }

    }

}

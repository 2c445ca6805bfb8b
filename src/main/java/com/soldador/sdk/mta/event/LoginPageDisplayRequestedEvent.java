/*
 * Builds a login-page display-request event whose public setters all forward to a shared
 * Event.Builder, so no event-specific keys are written. The builder constructor seeds umid from
 * Utils.getMACAddress() and sets category to the simple class name. build() closes the key-value
 * list, builds the Event, and calls Utils.check with an empty required list, without first calling
 * Utils.checkUserId, then stores the event in the instance made up front.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

import java.util.List;

public class LoginPageDisplayRequestedEvent extends EventImpl {

    private LoginPageDisplayRequestedEvent () {
        super();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private LoginPageDisplayRequestedEvent instance;
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder () {
            // The single instance this builder completes and returns.
            instance = new LoginPageDisplayRequestedEvent();
            eventBuilder = Event.builder();
            kvs = eventBuilder.withKVS();
            // A later umid() call sends its argument to this same setter.
            eventBuilder.umid(Utils.getMACAddress())
                    .category(LoginPageDisplayRequestedEvent.class.getSimpleName());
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

        public LoginPageDisplayRequestedEvent build() {
            // The key-value list is closed before the Event is built, as in every builder here.
            kvs.end();
            Event.Builder builder = eventBuilder;
            // No Utils.checkUserId call follows, unlike the game-union and goods builders.
            Event event = builder.build();

            // An empty list, so Utils.check receives the event with no key named as required.
            List<KVPair> requiredKvs = KVPair.builder()
                    .build();

            Utils.check(event, requiredKvs);

            // Each build() call returns this same instance with a newly built event.
            instance.event = event;

            return instance;
        }

    }

}

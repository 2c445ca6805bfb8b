/*
 * Builds a RoleLoggedinEvent carrying role name, game server id, role id, game platform id and
 * status as short-keyed pairs, alongside the common fields set on an Event.Builder. The nested
 * Builder presets category to the simple class name and umid to Utils.getMACAddress(). Attribute
 * setters go through kv() into the key-value builder taken from that Event.Builder. build() ends
 * the pairs, builds the Event, calls Utils.checkUserId and then Utils.check with four listed keys,
 * and attaches the Event to the wrapper it returns.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

public class RoleLoggedinEvent extends EventImpl {

    private RoleLoggedinEvent() {}

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private RoleLoggedinEvent instance = new RoleLoggedinEvent();
        private Event.Builder eventBuilder = Event.builder();
        private KVPair.Builder kvs;

        private Builder() {
            // Taken first so that every attribute setter writes into the pairs of the Event that
            // build() produces.
            kvs = eventBuilder.withKVS();
            eventBuilder.umid(Utils.getMACAddress()).category(RoleLoggedinEvent.class.getSimpleName());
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
         * Shared path for the five attribute setters, each passing its fixed short key, for
         * example gameServerId("s1") becomes withKV("gsid", "s1").
         */
        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        public Builder roleName(String value) {
            return kv("rlnm", value);
        }

        public Builder gameServerId(String value) {
            return kv("gsid", value);
        }

        public Builder roleId(String value) {
            return kv("rlid", value);
        }

        public Builder gamePlatformId(String value) {
            return kv("gpid", value);
        }

        public Builder status(String value) {
            return kv("sts", value);
        }


        public RoleLoggedinEvent build() {
            // end() is called before eventBuilder.build(), so the pair section is closed first.
            kvs.end();
            Event event = eventBuilder.build();
            // The user id check runs on the built Event before the pair check.
            Utils.checkUserId(event);
            // Lists rlnm, gsid, rlid and gpid with longer names; sts from status() is not in the
            // list.
            Utils.check(
                    event,
                    KVPair.builder()
                            .withKV("rlnm", "role_name")
                            .withKV("gsid", "game_server_id")
                            .withKV("rlid", "role_id")
                            .withKV("gpid", "game_platform_id")
                            .build()
            );
            // The Event is attached only after both checks have been called on it.
            instance.event = event;
            return instance;
        }

    }

}

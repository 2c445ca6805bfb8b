/*
 * Builds a RoleCreatedEvent with seven role attributes: role name, ad code, Google ad, game server
 * id, role id, game platform id and status. They are stored as short-keyed pairs in the key-value
 * builder of an Event.Builder, which also receives the common fields. The constructor presets
 * category to the simple class name and umid to Utils.getMACAddress(). build() ends the pairs,
 * builds the Event, and calls Utils.checkUserId and then Utils.check with five short keys paired
 * with longer names. Only after both calls does it attach the Event to the wrapper.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

public class RoleCreatedEvent extends EventImpl {

    private RoleCreatedEvent() {}

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private RoleCreatedEvent instance = new RoleCreatedEvent();
        private Event.Builder eventBuilder = Event.builder();
        private KVPair.Builder kvs;

        private Builder() {
            // Taken before the umid and category calls; each role attribute setter writes into
            // this one pair builder.
            kvs = eventBuilder.withKVS();
            eventBuilder.umid(Utils.getMACAddress()).category(RoleCreatedEvent.class.getSimpleName());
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
         * Shared path for the seven attribute setters below, for example roleId("7") becomes
         * withKV("rlid", "7").
         */
        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        public Builder roleName(String value) {
            return kv("rlnm", value);
        }

        public Builder adCode(String value) {
            return kv("adcd", value);
        }

        public Builder googleAd(String value) {
            return kv("ggad", value);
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

        /**
         * Stored as sts; this key is not part of the list that build() passes to Utils.check.
         */
        public Builder status(String value) {
            return kv("sts", value);
        }


        public RoleCreatedEvent build() {
            kvs.end();
            Event event = eventBuilder.build();
            // The user id check runs first, on the already-built Event.
            Utils.checkUserId(event);
            // Lists rlnm, adcd, gsid, rlid and gpid with longer names; ggad and sts, which this
            // builder can also set, are not in the list.
            Utils.check(
                    event,
                    KVPair.builder()
                            .withKV("rlnm", "role_name")
                            .withKV("adcd", "ad_code")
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

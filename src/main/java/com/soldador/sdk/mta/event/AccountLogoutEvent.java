/*
 * Builds the record sent when an account logs out. A Builder fills a shared Event.Builder with the
 * common identity and channel fields, plus a nested key-value section holding role, server and
 * platform details under short keys. build() closes that section, builds the Event, passes it to
 * Utils.checkUserId and then to Utils.check, and stores it in the event instance that the Builder
 * created.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

public class AccountLogoutEvent extends EventImpl {

    /**
     * Private, so instances come only from Builder.build().
     */
    private AccountLogoutEvent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private AccountLogoutEvent instance = new AccountLogoutEvent();

        private Event.Builder eventBuilder = Event.builder();

        /**
         * Field initialisers run in declaration order, so eventBuilder is already set here;
         * placing this line above eventBuilder would call withKVS() on null.
         */
        private KVPair.Builder kvs = eventBuilder.withKVS();

        private Builder() {
            // Defaults umid to Utils.getMACAddress() and category to the simple class name
            // "AccountLogoutEvent". Calling umid(...) later sends the caller's value after this
            // default.
            eventBuilder
                    .umid(Utils.getMACAddress())
                    .category(AccountLogoutEvent.class.getSimpleName());
        }

        /**
         * label
         */
        public Builder label(String value) {
            eventBuilder.label(value);
            return this;
        }

        /**
         * clientId
         */
        public Builder clientId(String value) {
            eventBuilder.clientId(value);
            return this;
        }

        /**
         * umid
         */
        public Builder umid(String value) {
            eventBuilder.umid(value);
            return this;
        }

        /**
         * userId
         */
        public Builder userId(String value) {
            eventBuilder.userId(value);
            return this;
        }

        /**
         * globalUserId
         */
        public Builder globalUserId(String value) {
            eventBuilder.globalUserId(value);
            return this;
        }

        /**
         * channelId
         */
        public Builder channelId(String value) {
            eventBuilder.channelId(value);
            return this;
        }

        /**
         * channelName
         */
        public Builder channelName(String value) {
            eventBuilder.channelName(value);
            return this;
        }

        /**
         * Private, so the only keys added are the four fixed short keys used by the named setters
         * below, such as "rlnm" for roleName.
         */
        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        /**
         * 角色名称
         */
        public Builder roleName(String value) {
            return kv("rlnm", value);
        }

        /**
         * 游戏服务器ID
         */
        public Builder gameServerId(String value) {
            return kv("gsid", value);
        }

        /**
         * 角色ID
         */
        public Builder roleId(String value) {
            return kv("rlid", value);
        }

        /**
         * 游戏平台ID
         */
        public Builder gamePlatformId(String value) {
            return kv("gpid", value);
        }

        public AccountLogoutEvent build() {
            // Closes the key-value section before eventBuilder.build() runs, matching the order in
            // which the section was opened from eventBuilder.
            kvs.end();

            Event e = eventBuilder.build();

            Utils.checkUserId(e);

            // The table pairs each of the four short keys with a readable name, for example "gsid"
            // with "game_server_id", and is handed to Utils.check together with the built event.
            Utils.check(e, KVPair.builder()
                    .withKV("rlnm", "role_name")
                    .withKV("gsid", "game_server_id")
                    .withKV("rlid", "role_id")
                    .withKV("gpid", "game_platform_id")
                    .build());

            instance.event = e;
            return instance;
        }
    }
}

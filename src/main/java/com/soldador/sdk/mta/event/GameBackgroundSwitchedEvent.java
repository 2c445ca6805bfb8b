/*
 * Builds the event recorded when the game moves from the foreground to the background. It carries
 * role, server and platform keys, plus the channel name. build() closes the key section, builds
 * the Event, runs Utils.checkUserId and then Utils.check with a five-entry table, and returns the
 * instance made with the Builder.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 游戏由前台切换到后台事件
 */
public class GameBackgroundSwitchedEvent extends EventImpl {

    private GameBackgroundSwitchedEvent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private GameBackgroundSwitchedEvent instance = new GameBackgroundSwitchedEvent();

        private Event.Builder eventBuilder = Event.builder();

        private KVPair.Builder kvs = eventBuilder.withKVS();

        private Builder() {
            // Presets umid from Utils.getMACAddress() and category to
            // "GameBackgroundSwitchedEvent".
            eventBuilder
                    .umid(Utils.getMACAddress())
                    .category(GameBackgroundSwitchedEvent.class.getSimpleName());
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
         * Private, so the only keys are "clnm" plus the four added by the setters below it.
         */
        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        /**
         * 渠道名称
         */
        public Builder channelName(String value) {
            // Writes the value in two places: the Event's own channelName field and the key
            // "clnm". This is the only setter that stores "clnm", the first entry in the check
            // table.
            eventBuilder.channelName(value);
            return kv("clnm", value);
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
         * 游戏平台ID
         */
        public Builder gamePlatformId(String value) {
            return kv("gpid", value);
        }

        /**
         * 角色ID
         */
        public Builder roleId(String value) {
            return kv("rlid", value);
        }

        public GameBackgroundSwitchedEvent build() {
            kvs.end();

            Event e = eventBuilder.build();

            // Runs on the already built Event, before the key table is checked.
            Utils.checkUserId(e);

            // Pairs each of the five short keys with a readable name, for example "clnm" with
            // "channel_name" and "gpid" with "game_platform_id".
            Utils.check(e, KVPair.builder()
                    .withKV("clnm", "channel_name")
                    .withKV("rlnm", "role_name")
                    .withKV("gsid", "game_server_id")
                    .withKV("gpid", "game_platform_id")
                    .withKV("rlid", "role_id")
                    .build());

            instance.event = e;
            return instance;
        }
    }
}

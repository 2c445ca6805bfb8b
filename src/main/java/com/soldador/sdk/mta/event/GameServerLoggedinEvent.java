/*
 * Builds a game-server login event. Identity fields, including the channel name, go to an
 * Event.Builder, and only three fields are keyed pairs: server ID, platform ID and login status.
 * build() must be called last: it ends the pair list, builds the Event, runs Utils.checkUserId and
 * then Utils.check with just the server and platform keys, and returns the instance made with the
 * builder.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 游戏 事件
 * <p>
 * 游戏服务器登录
 */
@SuppressWarnings("unchecked")
public class GameServerLoggedinEvent extends EventImpl {
    private GameServerLoggedinEvent() {

    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("ALL")
    public static class Builder {
        private GameServerLoggedinEvent instance = new GameServerLoggedinEvent();
        private Event.Builder eventBuilder = Event.builder();
        private KVPair.Builder kvs = eventBuilder.withKVS();

        private Builder() {
            // Sets the category to "GameServerLoggedinEvent" and defaults umid to the result of
            // Utils.getMACAddress().
            eventBuilder.umid(Utils.getMACAddress()).category(GameServerLoggedinEvent.class.getSimpleName());
        }

        /**
         * 事件标签
         *
         * @param label 标签
         * @return 构建者
         */
        public Builder label(String label) {
            eventBuilder.label(label);
            return this;
        }

        /**
         * 客户端ID
         *
         * @param clientId 客户端ID
         * @return 构建者
         */
        public Builder clientId(String clientId) {
            eventBuilder.clientId(clientId);
            return this;
        }

        /**
         * 客户端通用ID
         *
         * @param umId 客户端通用ID
         * @return 构建者
         */
        public Builder umid(String umId) {
            eventBuilder.umid(umId);
            return this;
        }

        /**
         * 事件自带用户ID
         *
         * @param userId 用户ID
         * @return 构建者
         */
        public Builder userId(String userId) {
            eventBuilder.userId(userId);
            return this;
        }

        /**
         * 用户全局注册ID
         *
         * @param globalUserId 用户全局注册ID
         * @return 构建者
         */
        public Builder globalUserId(String globalUserId) {
            eventBuilder.globalUserId(globalUserId);
            return this;
        }

        /**
         * 渠道ID
         *
         * @param channelId 渠道ID
         * @return 构建者
         */
        public Builder channelId(String channelId) {
            eventBuilder.channelId(channelId);
            return this;
        }

        /**
         * 渠道名称
         *
         * @param channelName 渠道名称
         * @return 构建者
         */
        public Builder channelName(String channelName) {
            // Sets only the event's channel name; this builder writes no clnm pair.
            eventBuilder.channelName(channelName);
            return this;
        }

        /**
         * Appends one key-value pair under a short key to the event's pair list.
         */
        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        /**
         * 游戏服务器ID
         */
        public Builder gameServerId(String gameServerId) {
            kv("gsid", gameServerId);
            return this;
        }

        /**
         * 游戏平台ID
         */
        public Builder gamePlatformId(String gamePlatformId) {
            kv("gpid", gamePlatformId);
            return this;
        }


        /**
         * 登录结果
         */
        public Builder status(String status) {
            // Stores the login result under sts, which the check in build() does not list.
            kv("sts", status);
            return this;
        }


        /**
         * 构建事件
         */
        public GameServerLoggedinEvent build() {
            // Closes the pairs before the Event is built so the gsid, gpid and sts values are
            // included.
            kvs.end();
            Event event = eventBuilder.build();
            Utils.checkUserId(event);
            // Only two keys go to the check, gsid as game_server_id and gpid as game_platform_id.
            Utils.check(event, KVPair.builder()
                    .withKV("gsid", "game_server_id")
                    .withKV("gpid", "game_platform_id")
                    .build());
            // Attaches the Event to the instance created with the builder and returns that
            // instance.
            instance.event = event;
            return instance;
        }
    }
}

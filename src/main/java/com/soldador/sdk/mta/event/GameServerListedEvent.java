/*
 * Builds a game-server-list event, with fewer keyed fields than the other event builders here.
 * Identity fields, including the channel name, go to an Event.Builder. Server, platform, OS type,
 * client channel name and status go as short-key pairs into that builder's KVPair list. build()
 * closes the list, builds the Event, runs Utils.checkUserId and Utils.check with four keys, and
 * returns the instance made with the builder.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 游戏 事件
 * <p>
 * 游戏服务器列表
 */
@SuppressWarnings("unchecked")
public class GameServerListedEvent extends EventImpl {
    private GameServerListedEvent() {

    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("ALL")
    public static class Builder {
        private GameServerListedEvent instance = new GameServerListedEvent();
        private Event.Builder eventBuilder = Event.builder();
        private KVPair.Builder kvs = eventBuilder.withKVS();

        private Builder() {
            // Sets the category to "GameServerListedEvent" and the default umid to the result of
            // Utils.getMACAddress().
            eventBuilder.umid(Utils.getMACAddress()).category(GameServerListedEvent.class.getSimpleName());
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
            // Here the channel name goes only to the event builder and writes no clnm pair; clnm
            // is filled by clientChannelName instead.
            eventBuilder.channelName(channelName);
            return this;
        }

        /**
         * Adds one short-key pair to kvs and returns the builder.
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
         * 客户端操作系统类型
         */
        public Builder clientOsType(String clientOsType) {
            kv("ostp", clientOsType);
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
         * 客户端渠道名称
         */
        public Builder clientChannelName(String clientChannelName) {
            // This is the setter that writes clnm, the key that the check in build() names
            // client_channel_name.
            kv("clnm", clientChannelName);
            return this;
        }

        /**
         * 状态
         */
        public Builder status(String status) {
            // Writes sts, which is not among the four keys passed to Utils.check in build().
            kv("sts", status);
            return this;
        }


        /**
         * 构建事件
         */
        public GameServerListedEvent build() {
            // Ends the pair list so the Event built on the next line includes every pair added so
            // far.
            kvs.end();
            Event event = eventBuilder.build();
            Utils.checkUserId(event);
            // Lists gsid, ostp, gpid and clnm with their readable names. Of the five keys the
            // setters can write, only sts is left out.
            Utils.check(event, KVPair.builder()
                    .withKV("gsid", "game_server_id")
                    .withKV("ostp", "client_os_type")
                    .withKV("gpid", "game_platform_id")
                    .withKV("clnm", "client_channel_name")
                    .build());
            // Stores the checked Event on the instance that this builder created at construction.
            instance.event = event;
            return instance;
        }
    }
}

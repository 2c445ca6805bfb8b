/*
 * Builds a guild-creation event. Identity fields go to an Event.Builder, and the guild name, ID
 * and server, the role ID, game ID and result go as short-key pairs into the KVPair list from that
 * builder. build() ends the list, builds the Event, runs Utils.checkUserId and then Utils.check
 * with seven keys, and returns the instance created with the builder.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 游戏 事件
 * <p>
 * 创建公会
 */
@SuppressWarnings("unchecked")
public class GameUnionCreatedEvent extends EventImpl {
    private GameUnionCreatedEvent() {

    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("ALL")
    public static class Builder {
        private GameUnionCreatedEvent instance = new GameUnionCreatedEvent();
        private Event.Builder eventBuilder = Event.builder();
        private KVPair.Builder kvs = eventBuilder.withKVS();

        private Builder() {
            // Sets the category to "GameUnionCreatedEvent" and umid to the result of
            // Utils.getMACAddress() as a default that umid(...) can pass over.
            eventBuilder.umid(Utils.getMACAddress()).category(GameUnionCreatedEvent.class.getSimpleName());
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
         * Writes one key-value pair to kvs for the setters below and returns this builder.
         */
        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        /**
         * 渠道名称
         */
        public Builder channelName(String channelName) {
            // Goes to both the event's channel name and the clnm pair that build() lists.
            eventBuilder.channelName(channelName);
            kv("clnm", channelName);
            return this;
        }

        /**
         * 必填字段 工会名称
         */
        public Builder unionName(String unionName) {
            kv("unnm", unionName);
            return this;
        }

        /**
         * 必填字段 角色ID
         */
        public Builder roleId(String roleId) {
            kv("rlid", roleId);
            return this;
        }


        /**
         * 必填字段 工会ID
         */
        public Builder unionId(String unionId) {
            kv("unid", unionId);
            return this;
        }


        /**
         * 必填字段 工会所在服务器标识
         */
        public Builder unionServerId(String unionServerId) {
            // Uses the five-letter key unsid for the guild's server, not gsid as the other event
            // builders here do for their server field.
            kv("unsid", unionServerId);
            return this;
        }

        /**
         * 必填字段 游戏ID
         */
        public Builder gameId(String gameId) {
            kv("gmid", gameId);
            return this;
        }

        /**
         * 必填字段 创建结果
         */
        public Builder status(String status) {
            kv("sts", status);
            return this;
        }

        /**
         * 构建事件
         */
        public GameUnionCreatedEvent build() {
            // Ends the pair list before the Event is built, so every setter value is inside it.
            kvs.end();
            Event event = eventBuilder.build();
            Utils.checkUserId(event);
            // Checks seven keys, e.g. unid as union_id and unsid as union_server_id. These are
            // exactly the keys this builder's setters write.
            Utils.check(event, KVPair.builder()
                    .withKV("clnm", "channel_name")
                    .withKV("unnm", "union_name")
                    .withKV("rlid", "role_id")
                    .withKV("unid", "union_id")
                    .withKV("unsid", "union_server_id")
                    .withKV("gmid", "game_id")
                    .withKV("sts", "status")
                    .build());
            // Set only after both checks return, then returned to the caller.
            instance.event = event;
            return instance;
        }
    }
}

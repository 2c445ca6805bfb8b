/*
 * Builds a guild-management change event that has only the shared identity fields. Label, client,
 * umid, user, global user, channel ID and channel name all go to an Event.Builder, and no public
 * setter adds a keyed pair. build() ends the pair list, builds the Event, runs only
 * Utils.checkUserId, and returns the instance made with the builder.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 游戏 事件
 * <p>
 * 工会管理变化
 */
@SuppressWarnings("unchecked")
public class GameUnionManagerChangedEvent extends EventImpl {
    private GameUnionManagerChangedEvent() {

    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("ALL")
    public static class Builder {
        private GameUnionManagerChangedEvent instance = new GameUnionManagerChangedEvent();
        private Event.Builder eventBuilder = Event.builder();
        private KVPair.Builder kvs = eventBuilder.withKVS();

        private Builder() {
            // Sets the category to "GameUnionManagerChangedEvent" and defaults umid to the result
            // of Utils.getMACAddress().
            eventBuilder.umid(Utils.getMACAddress()).category(GameUnionManagerChangedEvent.class.getSimpleName());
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
            // Writes the channel name only to the event builder, without a clnm pair.
            eventBuilder.channelName(channelName);
            return this;
        }

        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        /**
         * 构建事件
         */
        public GameUnionManagerChangedEvent build() {
            // Ends the pair list from eventBuilder.withKVS() before building, in the same order as
            // the other event builders, even though no setter here adds to it.
            kvs.end();
            Event event = eventBuilder.build();
            // The only check here: no Utils.check call follows, so no keyed fields are listed.
            Utils.checkUserId(event);
            // Attaches the Event to the instance created with the builder, so calling build()
            // again returns that same object.
            instance.event = event;
            return instance;
        }
    }
}

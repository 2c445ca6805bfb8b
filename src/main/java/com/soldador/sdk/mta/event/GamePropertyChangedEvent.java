/*
 * Builds a prop-change event in a fixed order: builder() creates a Builder, the setters fill it,
 * and build() finishes the event and returns it. Identity fields such as label, client, user and
 * channel IDs go straight to an Event.Builder. The prop and role fields are stored as pairs under
 * short keys in a KVPair.Builder taken from that same Event.Builder. build() closes the pair list,
 * builds the Event, passes it to Utils.checkUserId and Utils.check, then attaches it to the
 * instance created along with the builder.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 虚拟道具 事件
 * <p>
 * 道具增加或减少
 */
@SuppressWarnings("unchecked")
public class GamePropertyChangedEvent extends EventImpl {
    /**
     * Private, so instances come only from Builder, whose build() fills in the event field.
     */
    private GamePropertyChangedEvent() {

    }

    /**
     * Each call returns a new Builder with its own Event.Builder and pair list, so separate
     * builders share no state.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("ALL")
    public static class Builder {
        /**
         * Created with the builder. build() stores the finished Event here and returns this same
         * object, so a second build() on one builder returns the same instance with its event
         * replaced.
         */
        private GamePropertyChangedEvent instance = new GamePropertyChangedEvent();
        private Event.Builder eventBuilder = Event.builder();
        /**
         * The pair list comes from eventBuilder itself, so pairs written through kv() belong to
         * the Event that eventBuilder builds.
         */
        private KVPair.Builder kvs = eventBuilder.withKVS();

        private Builder() {
            // Defaults umid to the result of Utils.getMACAddress() and sets the category to the
            // simple class name, here "GamePropertyChangedEvent". A later umid(...) call sends its
            // value to the same setter.
            eventBuilder.umid(Utils.getMACAddress()).category(GamePropertyChangedEvent.class.getSimpleName());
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
         * Shared by the field setters: appends one pair under the given short key to kvs and
         * returns the builder for chaining.
         */
        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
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
         * 渠道名称
         */
        public Builder channelName(String channelName) {
            // Writes the name twice, to the event's own channel name and to the clnm pair, so this
            // one call fills the clnm key named in build().
            eventBuilder.channelName(channelName);
            kv("clnm", channelName);
            return this;
        }

        /**
         * 必填字段 游戏平台ID
         */
        public Builder gamePlatformId(String gamePlatformId) {
            kv("gpid", gamePlatformId);
            return this;
        }

        /**
         * 必填字段 游戏服务器ID
         */
        public Builder gameServerId(String gameServerId) {
            kv("gsid", gameServerId);
            return this;
        }

        /**
         * 必填字段 角色名称
         */
        public Builder roleName(String roleName) {
            kv("rlnm", roleName);
            return this;
        }


        /**
         * 必填字段 等级
         */
        public Builder level(String level) {
            // Level and the two amounts are taken as strings, so a level of 30 is passed as "30".
            kv("lvl", level);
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
         * 必填字段 道具ID
         */
        public Builder propId(String propId) {
            kv("ppid", propId);
            return this;
        }

        /**
         * 必填字段 道具名称
         */
        public Builder propName(String propName) {
            kv("ppnm", propName);
            return this;
        }

        /**
         * 必填字段 持有道具数量
         */
        public Builder havingAmount(String havingAmount) {
            kv("hvmt", havingAmount);
            return this;
        }

        /**
         * 必填字段 剩余道具数量
         */
        public Builder remainingAmount(String remainingAmount) {
            kv("rnmt", remainingAmount);
            return this;
        }

        /**
         * 必填字段 状态
         */
        public Builder status(String status) {
            kv("sts", status);
            return this;
        }

        /**
         * 必填字段 操作途径
         */
        public Builder way(String way) {
            kv("way", way);
            return this;
        }


        /**
         * 构建事件
         */
        public GamePropertyChangedEvent build() {
            // Closes the pair list before eventBuilder.build() runs, so every pair the setters
            // added is in place when the Event is built.
            kvs.end();
            Event event = eventBuilder.build();
            Utils.checkUserId(event);
            // Gives the check the Event and a KVPair that maps each short key to a readable name,
            // e.g. hvmt to having_amount. The thirteen keys listed are exactly the ones this
            // builder's setters write.
            Utils.check(event, KVPair.builder()
                    .withKV("gmid", "game_id")
                    .withKV("clnm", "channel_name")
                    .withKV("gpid", "game_platform_id")
                    .withKV("gsid", "game_server_id")
                    .withKV("rlnm", "role_name")
                    .withKV("lvl", "level")
                    .withKV("rlid", "role_id")
                    .withKV("ppid", "prop_id")
                    .withKV("ppnm", "prop_name")
                    .withKV("hvmt", "having_amount")
                    .withKV("rnmt", "remaining_amount")
                    .withKV("sts", "status")
                    .withKV("way", "way")
                    .build());
            // Reached only after both checks return, so the returned instance carries an event
            // that has passed through them.
            instance.event = event;
            return instance;
        }
    }
}

/*
 * Builds a virtual-currency change event. The shared identity fields go to an Event.Builder, and
 * the currency, role and game fields go as short-key pairs into a KVPair.Builder obtained from it.
 * build() must come last: it closes the pairs, builds the Event, runs Utils.checkUserId and then
 * Utils.check with the thirteen expected keys, and stores the Event on the instance made with the
 * builder.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 游戏币/点卷 事件
 * <p>
 * 点卷类
 */
@SuppressWarnings("unchecked")
public class GameRubyChangedEvent extends EventImpl {
    private GameRubyChangedEvent() {

    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("ALL")
    public static class Builder {
        /**
         * One instance per builder. build() sets its event and returns it, so repeated build()
         * calls hand back the same object.
         */
        private GameRubyChangedEvent instance = new GameRubyChangedEvent();
        private Event.Builder eventBuilder = Event.builder();
        private KVPair.Builder kvs = eventBuilder.withKVS();

        private Builder() {
            // The category becomes "GameRubyChangedEvent", and umid starts out as the result of
            // Utils.getMACAddress() until umid(...) passes another value.
            eventBuilder.umid(Utils.getMACAddress()).category(GameRubyChangedEvent.class.getSimpleName());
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
         * Appends one key-value pair to the pair list that eventBuilder owns and returns this
         * builder so calls chain.
         */
        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        /**
         * 渠道名称
         */
        public Builder channelName(String channelName) {
            // Fills both the event's channel name and the clnm pair, and clnm is one of the keys
            // build() passes to the check.
            eventBuilder.channelName(channelName);
            kv("clnm", channelName);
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
         * 必填字段 角色ID
         */
        public Builder roleId(String roleId) {
            kv("rlid", roleId);
            return this;
        }

        /**
         * 必填字段 等级
         */
        public Builder level(String level) {
            kv("lvl", level);
            return this;
        }


        /**
         * 必填字段 剩余虚拟币数量
         */
        public Builder remainingAmount(String remainingAmount) {
            // Remaining and held amounts use separate keys, rnmt and hvmt, and both are strings,
            // e.g. "120" rather than 120.
            kv("rnmt", remainingAmount);
            return this;
        }

        /**
         * 必填字段 虚拟币类型
         */
        public Builder moneyType(String moneyType) {
            // mytp carries the currency type and mynm its name. They are distinct keys, and both
            // appear in the check list.
            kv("mytp", moneyType);
            return this;
        }

        /**
         * 必填字段 虚拟币名称
         */
        public Builder moneyName(String moneyName) {
            kv("mynm", moneyName);
            return this;
        }

        /**
         * 必填字段 持有虚拟币数量
         */
        public Builder havingAmount(String havingAmount) {
            kv("hvmt", havingAmount);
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
         * 必填字段 虚拟币变化类型
         */
        public Builder changeType(String changeType) {
            kv("chtp", changeType);
            return this;
        }

        /**
         * 必填字段 虚拟币变化方式
         */
        public Builder changeWay(String changeWay) {
            kv("chwy", changeWay);
            return this;
        }


        /**
         * 构建事件
         */
        public GameRubyChangedEvent build() {
            // The pair list is ended before the Event is built, so all setter values written up to
            // now are inside it.
            kvs.end();
            Event event = eventBuilder.build();
            Utils.checkUserId(event);
            // Maps the thirteen short keys to readable names for the check, e.g. chtp to
            // change_type and chwy to change_way. Each key here is written by exactly one setter
            // of this builder.
            Utils.check(event, KVPair.builder()
                    .withKV("gmid", "game_id")
                    .withKV("clnm", "channel_name")
                    .withKV("gpid", "game_platform_id")
                    .withKV("gsid", "game_server_id")
                    .withKV("rlid", "role_id")
                    .withKV("rlnm", "role_name")
                    .withKV("lvl", "level")
                    .withKV("mytp", "money_type")
                    .withKV("mynm", "money_name")
                    .withKV("hvmt", "having_amount")
                    .withKV("rnmt", "remaining_amount")
                    .withKV("chtp", "change_type")
                    .withKV("chwy", "change_way")
                    .build());
            // The Event is attached only after both checks have returned.
            instance.event = event;
            return instance;
        }
    }
}

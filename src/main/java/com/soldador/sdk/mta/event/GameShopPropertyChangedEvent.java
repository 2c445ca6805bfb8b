/*
 * Builds a shop-item change event. It carries the same prop and role fields as the prop-change
 * builder, plus a product ID and a currency type and amount. Identity fields are set on an
 * Event.Builder, and the rest are short-key pairs in the KVPair list from that builder. build()
 * ends the list, builds the Event, runs Utils.checkUserId and then Utils.check with all sixteen
 * keyed fields, and returns the instance made with the builder.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 虚拟道具 事件
 * <p>
 * 商城商品变化
 */
@SuppressWarnings("unchecked")
public class GameShopPropertyChangedEvent extends EventImpl {
    private GameShopPropertyChangedEvent() {

    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("ALL")
    public static class Builder {
        /**
         * Made once per builder. build() assigns its event and returns it, so building twice
         * returns the same object.
         */
        private GameShopPropertyChangedEvent instance = new GameShopPropertyChangedEvent();
        private Event.Builder eventBuilder = Event.builder();
        private KVPair.Builder kvs = eventBuilder.withKVS();

        private Builder() {
            // Sets the category to "GameShopPropertyChangedEvent" and umid to the result of
            // Utils.getMACAddress() unless umid(...) is called later.
            eventBuilder.umid(Utils.getMACAddress()).category(GameShopPropertyChangedEvent.class.getSimpleName());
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
         * Common path for the keyed setters: one withKV call per value, then the builder is
         * returned for chaining.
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
            // Writes to both the event's channel name and the clnm pair, so the one clnm key in
            // the check is filled here.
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
         * 必填字段 商品ID
         */
        public Builder productId(String productId) {
            // The product ID (prid) and the prop ID (ppid) are separate keys, and both are in the
            // check list.
            kv("prid", productId);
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
         * 必填字段 虚拟币类型
         */
        public Builder moneyType(String moneyType) {
            kv("mytp", moneyType);
            return this;
        }


        /**
         * 必填字段 虚拟币数量
         */
        public Builder moneyAmount(String moneyAmount) {
            // mymt carries the currency amount as a string and is distinct from mytp, the currency
            // type.
            kv("mymt", moneyAmount);
            return this;
        }

        /**
         * 构建事件
         */
        public GameShopPropertyChangedEvent build() {
            // Ends the pair list before building, so values from every setter called so far are
            // part of the Event.
            kvs.end();
            Event event = eventBuilder.build();
            Utils.checkUserId(event);
            // Passes sixteen short keys with readable names, e.g. prid to product_id. Each is
            // written by exactly one setter here, so every setter's key appears in the check.
            Utils.check(event, KVPair.builder()
                    .withKV("gmid", "game_id")
                    .withKV("clnm", "channel_name")
                    .withKV("gpid", "game_platform_id")
                    .withKV("gsid", "game_server_id")
                    .withKV("rlnm", "role_name")
                    .withKV("lvl", "level")
                    .withKV("rlid", "role_id")
                    .withKV("prid", "product_id")
                    .withKV("ppid", "prop_id")
                    .withKV("ppnm", "prop_name")
                    .withKV("hvmt", "having_amount")
                    .withKV("rnmt", "remaining_amount")
                    .withKV("sts", "status")
                    .withKV("way", "way")
                    .withKV("mytp", "money_type")
                    .withKV("mymt", "money_amount")
                    .build());
            // Reached only after both check calls return, then the instance is handed back.
            instance.event = event;
            return instance;
        }
    }
}

/*
 * Builds the record for an order being placed. Order, payment, item, server, region, role, product
 * and amount details are each stored as a string under a short key through the private kv helper,
 * while identity and channel fields go straight into the Event.Builder. build() closes the key
 * section, builds the Event and runs Utils.checkUserId. It then calls Utils.check with a table of
 * ten short keys and their readable names, and returns the one instance the Builder holds.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

public class CheckoutEvent extends EventImpl {

    private CheckoutEvent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Each Builder holds exactly one CheckoutEvent, which build() fills with the built Event
         * and returns.
         */
        private CheckoutEvent instance = new CheckoutEvent();

        private Event.Builder eventBuilder = Event.builder();

        /**
         * Must stay below eventBuilder, because field initialisers run in order and this one calls
         * a method on eventBuilder.
         */
        private KVPair.Builder kvs = eventBuilder.withKVS();

        private Builder() {
            // Presets umid from Utils.getMACAddress() and category to "CheckoutEvent"; umid(...)
            // and the other setters add to these defaults.
            eventBuilder
                    .umid(Utils.getMACAddress())
                    .category(CheckoutEvent.class.getSimpleName());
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
         * Private, so callers can add only the keys that have named setters in this class.
         */
        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        /**
         * 订单号
         */
        public Builder orderId(String value) {
            return kv("orid", value);
        }

        /**
         * 游戏商店ID
         */
        public Builder shoppeId(String value) {
            return kv("spid", value);
        }

        /**
         * 支付渠道
         */
        public Builder payChannel(String value) {
            return kv("pycl", value);
        }

        /**
         * 支付方式
         */
        public Builder payWay(String value) {
            return kv("pywy", value);
        }

        /**
         * 收款账号
         */
        public Builder payee(String value) {
            return kv("pyee", value);
        }

        /**
         * Stored under the key "ttg", which, unlike most keys here, is not listed in the table
         * passed to Utils.check.
         */
        public Builder ttg(String value) {
            return kv("ttg", value);
        }

        /**
         * 开发者透传的支付信息
         */
        public Builder developerPayload(String value) {
            return kv("devp", value);
        }

        /**
         * 道具ID
         */
        public Builder itemId(String value) {
            return kv("imid", value);
        }

        /**
         * 游戏服务器ID
         */
        public Builder serverId(String value) {
            return kv("seid", value);
        }

        /**
         * 游戏服务器名称
         */
        public Builder serverName(String value) {
            return kv("senm", value);
        }

        /**
         * 大区ID
         */
        public Builder regionId(String value) {
            return kv("reid", value);
        }

        /**
         * 大区名称
         */
        public Builder regionName(String value) {
            return kv("renm", value);
        }

        /**
         * 角色ID
         */
        public Builder roleId(String value) {
            return kv("rlid", value);
        }

        /**
         * 角色名称
         */
        public Builder roleName(String value) {
            return kv("rlnm", value);
        }

        /**
         * 套装ID
         */
        public Builder variantId(String value) {
            return kv("vrid", value);
        }

        /**
         * 商品ID
         */
        public Builder productId(String value) {
            return kv("prid", value);
        }

        /**
         * 价格
         */
        public Builder price(String value) {
            // Amounts are passed as text: price("6.00") stores the string "6.00" under "pric",
            // with no parsing or rounding in this class.
            return kv("pric", value);
        }

        /**
         * 数量
         */
        public Builder quantity(String value) {
            return kv("quti", value);
        }

        /**
         * 游戏币数量
         */
        public Builder rubyQuantity(String value) {
            // Kept apart from quantity: "rqut" and "quti" are separate keys, and both are listed
            // in the check table.
            return kv("rqut", value);
        }

        /**
         * 货币单位
         */
        public Builder currency(String value) {
            return kv("crcy", value);
        }

        /**
         * 下单时间
         */
        public Builder checkoutedAt(String value) {
            // Also a plain string; this class enforces no time format.
            return kv("ckat", value);
        }

        public CheckoutEvent build() {
            // Closes the key section before eventBuilder.build(), so every setter call made
            // beforehand is part of the built Event.
            kvs.end();

            Event e = eventBuilder.build();

            Utils.checkUserId(e);

            // Ten of the twenty-one setter keys appear in this table. spid, pywy, pyee, ttg, devp,
            // senm, renm, rlnm, vrid, prid and crcy do not, so whatever Utils.check does with the
            // table, those keys are not part of it.
            Utils.check(e, KVPair.builder()
                    .withKV("orid", "order_id")
                    .withKV("pycl", "pay_channel")
                    .withKV("imid", "item_id")
                    .withKV("seid", "server_id")
                    .withKV("reid", "region_id")
                    .withKV("rlid", "role_id")
                    .withKV("pric", "price")
                    .withKV("quti", "quantity")
                    .withKV("rqut", "ruby_quantity")
                    .withKV("ckat", "checkouted_at")
                    .build());

            instance.event = e;
            return instance;
        }
    }
}

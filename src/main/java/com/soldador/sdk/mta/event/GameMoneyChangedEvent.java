/*
 * Builds the money-change event. Account and channel ids go onto an Event.Builder, while role,
 * currency, amount and change details go into that builder's key-value list. The builder fills in
 * the MAC-address device id and the class-name category on construction. build ends the list,
 * builds the Event, runs the user-id check and then a check over all thirteen pair keys, and
 * stores the event on the instance it returns.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/*****金钱变化(必选)*/
public class GameMoneyChangedEvent extends EventImpl {
    /**
     * Private, so only Builder creates instances and sets their event.
     */
    private GameMoneyChangedEvent() {

    }

    /*****金钱变化(必选)*/
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * The builder's one instance; each build call sets its event and returns it.
         */
        private GameMoneyChangedEvent instance = new GameMoneyChangedEvent();
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder() {
            eventBuilder = Event.builder();
            kvs = eventBuilder.withKVS();
            // This default runs before the caller's setters, so a later umid call comes after it;
            // the category is GameMoneyChangedEvent.
            eventBuilder.umid(Utils.getMACAddress()).category(GameMoneyChangedEvent.class.getSimpleName());
        }

        public Builder label(String label) {
            eventBuilder.label(label);
            return this;
        }

        public Builder clientId(String clientId) {
            eventBuilder.clientId(clientId);
            return this;
        }

        /***** 公共设备标识(默认为MAC地址) */
        public Builder umid(String umid) {
            eventBuilder.umid(umid);
            return this;
        }

        /***** 用户帐号唯一标识1，用来和全球用户账号进行关联(选填)*/
        public Builder userId(String userId) {
            eventBuilder.userId(userId);
            return this;
        }

        /***** 全球用户账号（必填，可能包括账号系统失败/未接入/渠道账号系统）*/
        public Builder globalUserId(String userId) {
            eventBuilder.globalUserId(userId);
            return this;
        }

        /***** 渠道号(唯一id)(可选) */
        public Builder channelId(String cid) {
            eventBuilder.channelId(cid);
            return this;
        }

        /**
         * Adds one pair to the list obtained from eventBuilder; every amount and type is passed as
         * a string, for example remainingAmount("500") records rnmt=500.
         */
        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        /***** 渠道名称(应用宝、AppStore、攻速等)(可选)*/
        public Builder channelName(String channelName) {
            eventBuilder.channelName(channelName);
            // The channel name is written to the event and also added as the clnm pair that
            // build's check names "channel_name".
            kv("clnm", channelName);
            return this;
        }

        /***** 角色名称*/
        public Builder roleName(String rlnm) {
            kv("rlnm", rlnm);
            return this;
        }

        /***** 角色id*/
        public Builder roleId(String rlid) {
            kv("rlid", rlid);
            return this;
        }

        /***** 等级*/
        public Builder level(String lvl) {
            kv("lvl", lvl);
            return this;
        }

        /***** 余额*/
        public Builder remainingAmount(String rnmt) {
            kv("rnmt", rnmt);
            return this;
        }

        /***** 货币类型*/
        public Builder moneyType(String mytp) {
            kv("mytp", mytp);
            return this;
        }

        /***** 货币名称*/
        public Builder moneyName(String mynm) {
            kv("mynm", mynm);
            return this;
        }

        /***** 拥有数量*/
        public Builder havingAmount(String hvmt) {
            // havingAmount and remainingAmount write separate keys, hvmt and rnmt, and the check
            // lists both.
            kv("hvmt", hvmt);
            return this;
        }

        /***** 游戏id*/
        public Builder gameId(String gmid) {
            kv("gmid", gmid);
            return this;
        }

        /***** 游戏平台id*/
        public Builder gamePlatformId(String gpid) {
            kv("gpid", gpid);
            return this;
        }

        /***** 区服id*/
        public Builder gameServerId(String gsid) {
            kv("gsid", gsid);
            return this;
        }

        /***** 变化类型*/
        public Builder changeType(String chtp) {
            kv("chtp", chtp);
            return this;
        }

        /***** 变化方式*/
        public Builder changeWay(String chwy) {
            kv("chwy", chwy);
            return this;
        }

        public GameMoneyChangedEvent build() {
            // Ends the pair list so that the event built on the next line includes every kv call.
            kvs.end();
            Event event = eventBuilder.build();
            Utils.checkUserId(event);
            // Lists thirteen keys, the same thirteen that this builder's setters write, though in
            // a different order from the setters: gmid, clnm, gpid, gsid, rlid, rlnm, lvl, mytp,
            // mynm, hvmt, rnmt, chtp and chwy.
            Utils.check(event,
                    KVPair.builder()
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
            instance.event = event;
            return instance;
        }
    }
}

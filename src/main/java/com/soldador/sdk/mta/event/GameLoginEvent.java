/*
 * Builds a role-login analytics event with a fluent builder. Account and channel ids go to an
 * Event.Builder, while the role's area, currencies, level, network and device details go into that
 * builder's key-value list under short keys. The builder's constructor supplies the MAC-address
 * device id and the class-name category. build ends the list, builds the Event, runs the user-id
 * check, then a check that names every key the setters can write, and stores the event on the
 * instance it returns.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/*****角色登录事件(必选)*/
public class GameLoginEvent extends EventImpl {
    /**
     * Private, so instances come only from Builder, which sets the inherited event.
     */
    private GameLoginEvent() {

    }

    /*****角色登录事件(必选)*/
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * The single instance that build fills in and returns.
         */
        private GameLoginEvent instance = new GameLoginEvent();
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder() {
            eventBuilder = Event.builder();
            kvs = eventBuilder.withKVS();
            // Set before any setter runs, so a caller's umid call comes after this MAC-address
            // default; the category is GameLoginEvent.
            eventBuilder.umid(Utils.getMACAddress()).category(GameLoginEvent.class.getSimpleName());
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
         * Each setter below passes its short key and raw string unchanged; for example level("30")
         * records lvl=30.
         */
        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        /***** 渠道名称(应用宝、AppStore、攻速等)(可选)*/
        public Builder channelName(String channelName) {
            eventBuilder.channelName(channelName);
            // The channel name also becomes a clnm pair, so it reaches both the event field and
            // the key-value list.
            kv("clnm", channelName);
            return this;
        }

        /***** 区服名称*/
        public Builder area(String area) {
            kv("area", area);
            return this;
        }

        /***** 游戏币余额*/
        public Builder gamecoinAmount(String gcmt) {
            kv("gcmt", gcmt);
            return this;
        }

        /***** 等级*/
        public Builder level(String lvl) {
            kv("lvl", lvl);
            return this;
        }

        /***** ip*/
        public Builder ip(String ip) {
            // Stored under the plain key ip; the device keys in this class are likewise short
            // words such as mac, imei and sn rather than four-letter codes.
            kv("ip", ip);
            return this;
        }

        /***** 战斗力*/
        public Builder battlevalue(String btlv) {
            kv("btlv", btlv);
            return this;
        }

        /***** 会话id*/
        public Builder sessionid(String ssid) {
            kv("ssid", ssid);
            return this;
        }

        /***** 钻石数额*/
        public Builder diamondAmount(String dmmt) {
            kv("dmmt", dmmt);
            return this;
        }

        /***** mac*/
        public Builder mac(String mac) {
            kv("mac", mac);
            return this;
        }

        /***** 角色名称*/
        public Builder roleName(String rlnm) {
            kv("rlnm", rlnm);
            return this;
        }

        /***** 登陆ACK操作类型(1登陆成功,-1登陆失败)*/
        public Builder optype(String optp) {
            // The value is kept as the given string, so 1 and -1 are passed as text.
            kv("optp", optp);
            return this;
        }

        /***** 角色id*/
        public Builder roleId(String rlid) {
            kv("rlid", rlid);
            return this;
        }

        /***** IMEI全小写*/
        public Builder imei(String imei) {
            kv("imei", imei);
            return this;
        }

        /***** 设备SN*/
        public Builder sn(String sn) {
            kv("sn", sn);
            return this;
        }

        /***** VIP等级*/
        public Builder viplevel(String vpll) {
            kv("vpll", vpll);
            return this;
        }

        /***** 新手引导*/
        public Builder guide(String gide) {
            kv("gide", gide);
            return this;
        }

        /***** 游戏id*/
        public Builder gameId(String gmid) {
            kv("gmid", gmid);
            return this;
        }

        public GameLoginEvent build() {
            // Ending the list before eventBuilder.build() makes the built event carry every pair
            // added so far.
            kvs.end();
            Event event = eventBuilder.build();
            Utils.checkUserId(event);
            // Seventeen keys are listed, one for each kv key that this builder writes. Some
            // readable names differ in form from the setter names, for example ssid pairs with
            // "sessionid" and gcmt pairs with "gamecoin_amount".
            Utils.check(event,
                    KVPair.builder()
                            .withKV("clnm", "channel_name")
                            .withKV("area", "area")
                            .withKV("gcmt", "gamecoin_amount")
                            .withKV("lvl", "level")
                            .withKV("ip", "ip")
                            .withKV("btlv", "battlevalue")
                            .withKV("ssid", "sessionid")
                            .withKV("dmmt", "diamond_amount")
                            .withKV("mac", "mac")
                            .withKV("rlnm", "role_name")
                            .withKV("optp", "optype")
                            .withKV("rlid", "role_id")
                            .withKV("imei", "imei")
                            .withKV("sn", "sn")
                            .withKV("vpll", "viplevel")
                            .withKV("gide", "guide")
                            .withKV("gmid", "game_id")
                            .build());
            // Attached after the checks are called, so the returned instance carries the event
            // that they saw.
            instance.event = event;
            return instance;
        }
    }
}

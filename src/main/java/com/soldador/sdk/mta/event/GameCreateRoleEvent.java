/*
 * Assembles a create-role analytics event through a fluent builder that writes to two places.
 * Account, channel and device ids go straight onto an Event.Builder, while game, server, role and
 * device details go into a key-value list taken from that same builder, each under a four-letter
 * key. The builder's constructor fills in the device id from the MAC address and the category from
 * this class's simple name, so callers only add the fields they have. build closes the key-value
 * list, builds the Event, runs the user-id check and then a check over five keys, and attaches the
 * result to the instance it returns.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/*****创建角色（必选）*/
public class GameCreateRoleEvent extends EventImpl {
    /**
     * Private, so instances come only from Builder, which is the one place that sets the inherited
     * event field.
     */
    private GameCreateRoleEvent() {

    }

    /*****创建角色（必选）*/
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every setter returns the same builder, so calls chain in any order; nothing is checked until
     * build.
     */
    public static class Builder {
        /**
         * Created along with the builder and returned by build; build only replaces its event, so
         * building twice from one builder hands back the same object.
         */
        private GameCreateRoleEvent instance = new GameCreateRoleEvent();
        private Event.Builder eventBuilder;
        /**
         * Obtained from eventBuilder.withKVS(), so every kv call adds to the event that
         * eventBuilder later builds rather than to a separate list.
         */
        private KVPair.Builder kvs;

        private Builder() {
            eventBuilder = Event.builder();
            kvs = eventBuilder.withKVS();
            // The MAC-address default is applied before any setter runs, so a caller's own umid
            // call comes after it on the same builder. The category is the class's simple name,
            // here GameCreateRoleEvent.
            eventBuilder.umid(Utils.getMACAddress()).category(GameCreateRoleEvent.class.getSimpleName());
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

        /***** 全球用户账号(必填)*/
        public Builder globalUserId(String userId) {
            eventBuilder.globalUserId(userId);
            return this;
        }

        /***** 渠道号(唯一id)(可选) */
        public Builder channelId(String cid) {
            eventBuilder.channelId(cid);
            return this;
        }

        /***** 渠道名称(应用宝、AppStore、攻速等)(可选)*/
        public Builder channelName(String channelName) {
            eventBuilder.channelName(channelName);
            return this;
        }

        /**
         * Shared by all the game, role and device setters below, each passing its own short key;
         * for example roleId("42") records the pair rlid=42.
         */
        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        /***** 游戏id*/
        public Builder gameId(String gmid) {
            kv("gmid", gmid);
            return this;
        }

        /***** 游戏渠道id*/
        public Builder gameChannelId(String gcid) {
            kv("gcid", gcid);
            return this;
        }

        /***** 游戏渠道名称*/
        public Builder gameChannelName(String gcnm) {
            kv("gcnm", gcnm);
            return this;
        }

        /***** 游戏平台id*/
        public Builder gamePlatformId(String gpid) {
            kv("gpid", gpid);
            return this;
        }

        /***** 游戏平台名称*/
        public Builder gamePlatformName(String gpnm) {
            kv("gpnm", gpnm);
            return this;
        }

        /***** 区服id*/
        public Builder gameServerId(String gsid) {
            kv("gsid", gsid);
            return this;
        }

        /***** 区服名称*/
        public Builder gameServerName(String gsnm) {
            kv("gsnm", gsnm);
            return this;
        }

        /***** 角色id*/
        public Builder roleId(String rlid) {
            kv("rlid", rlid);
            return this;
        }

        /***** 角色名称*/
        public Builder roleName(String rlnm) {
            kv("rlnm", rlnm);
            return this;
        }

        /***** idfa(IOS)*/
        public Builder idfa(String idfa) {
            kv("idfa", idfa);
            return this;
        }

        /***** imei(安卓)*/
        public Builder imei(String imei) {
            kv("imei", imei);
            return this;
        }

        /***** MAC
         * 设备：含有多个网卡时，任选其一，格式
         * 00215af3387c（必须小写且无冒号）*/
        public Builder gameMac(String mac) {
            kv("gmac", mac);
            return this;
        }

        /***** SN
         * (安卓) */
        public Builder gameSn(String sn) {
            kv("gmsn", sn);
            return this;
        }

        /***** 客户端IP
         * 格式：字串形式，不拆分为4个uint*/
        public Builder gameIp(String ip) {
            kv("gmip", ip);
            return this;
        }

        /***** sessionId（我们分配的，否则尝试MTA SSID，否则空）*/
        public Builder sessionId(String ssid) {
            kv("ssid", ssid);
            return this;
        }

        /***** cuid 渠道用户id（拉起sdk之后才有，可能会空）*/
        public Builder channelUserId(String cuid) {
            kv("cuid", cuid);
            return this;
        }

        public GameCreateRoleEvent build() {
            // The key-value list is ended before eventBuilder.build() so that the event is built
            // only after the last pair has been added.
            kvs.end();
            Event event = eventBuilder.build();
            // Runs on the built Event, so it sees the account ids set through userId and
            // globalUserId.
            Utils.checkUserId(event);
            // Pairs each short key with a readable name for Utils.check. Only gmid, gcid, gpid,
            // gsid and rlid are listed; gcnm, gpnm, gsnm, rlnm and the device and session keys can
            // be set but are not passed here.
            Utils.check(event,
                    KVPair.builder()
                            .withKV("gmid", "game_id")
                            .withKV("gcid", "game_channel_id")
                            .withKV("gpid", "game_platform_id")
                            .withKV("gsid", "game_server_id")
                            .withKV("rlid", "role_id")
                            .build());
            // The event is stored only after both checks have been called, then the instance is
            // handed back.
            instance.event = event;
            return instance;
        }
    }
}

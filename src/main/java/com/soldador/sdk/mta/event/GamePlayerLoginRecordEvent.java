/*
 * Builds a detailed role-login record event with a fluent builder. Account and channel ids are set
 * on an Event.Builder, while game, channel, platform, server, role, device, currency, session and
 * login details go into that builder's key-value list under short keys. The constructor supplies
 * the MAC-address device id and the class-name category. build ends the list, builds the Event,
 * runs the user-id check and a check over nine of the pair keys, then stores the event on the
 * instance it returns.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/*****角色登录事件（必选）*/
public class GamePlayerLoginRecordEvent extends EventImpl {
    /**
     * Private, so only Builder can create instances and set their event.
     */
    private GamePlayerLoginRecordEvent() {

    }

    /*****角色登录事件（必选）*/
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * The single instance that every build call fills in and returns.
         */
        private GamePlayerLoginRecordEvent instance = new GamePlayerLoginRecordEvent();
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder() {
            eventBuilder = Event.builder();
            kvs = eventBuilder.withKVS();
            // Applied before any caller setter, so a later umid call comes after this default; the
            // category is GamePlayerLoginRecordEvent.
            eventBuilder.umid(Utils.getMACAddress()).category(GamePlayerLoginRecordEvent.class.getSimpleName());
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

        /***** 渠道名称(应用宝、AppStore、攻速等)(可选)*/
        public Builder channelName(String clnm) {
            // The channel name goes only to the event field here; no clnm pair is added, and the
            // check in build does not list clnm.
            eventBuilder.channelName(clnm);
            return this;
        }

        /**
         * Every setter below goes through here with its own key and the raw string; for example
         * level("12") records lvl=12.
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

        /***** 等级*/
        public Builder level(String lvl) {
            kv("lvl", lvl);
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

        /***** 设备：含有多个网卡时，任选其一，格式00215af3387c（必须小写且无冒号）*/
        public Builder gameMac(String gmac) {
            kv("gmac", gmac);
            return this;
        }

        /***** SN (安卓) */
        public Builder gameSn(String gmsn) {
            kv("gmsn", gmsn);
            return this;
        }

        /***** 客户端IP格式：字串形式，不拆分为4个uint*/
        public Builder gameIp(String gmip) {
            kv("gmip", gmip);
            return this;
        }

        /***** vip等级*/
        public Builder vipLevel(String vpvl) {
            // Written under vpvl, the key this class uses for the VIP level.
            kv("vpvl", vpvl);
            return this;
        }

        /***** 钻石数量*/
        public Builder diamond(String dmnd) {
            kv("dmnd", dmnd);
            return this;
        }

        /***** 游戏币*/
        public Builder gameCoin(String gmcn) {
            kv("gmcn", gmcn);
            return this;
        }

        /***** 新手引导*/
        public Builder guide(String gude) {
            kv("gude", gude);
            return this;
        }

        /***** 操作类型1成功，-1失败*/
        public Builder operateType(String optp) {
            // The value is stored as the given text, so 1 and -1 are passed as strings.
            kv("optp", optp);
            return this;
        }

        /***** 登陆时间*/
        public Builder loginTime(String lgtm) {
            // The login time is passed through as given; this builder does not fill it in or
            // format it.
            kv("lgtm", lgtm);
            return this;
        }

        /***** sessionId（我们分配的，否则尝试MTA SSID，否则空）*/
        public Builder sessionId(String ssid) {
            kv("ssid", ssid);
            return this;
        }

        /***** 战斗力*/
        public Builder battleValue(String btvl) {
            kv("btvl", btvl);
            return this;
        }

        /***** cuid 渠道用户id（拉起sdk之后才有，可能会空）*/
        public Builder channelUserId(String cuid) {
            kv("cuid", cuid);
            return this;
        }

        /***** 是否第一次登录游戏（可选，"true","false"，空)*/
        public Builder isFirst(String isft) {
            // Stored as the given string, so "true" and "false" are recorded as text rather than
            // as booleans.
            kv("isft", isft);
            return this;
        }

        public GamePlayerLoginRecordEvent build() {
            // The list is ended first so that the built event includes every pair added by the
            // setters.
            kvs.end();
            Event event = eventBuilder.build();
            Utils.checkUserId(event);
            Utils.check(event,
                    KVPair.builder()
                            .withKV("gmid", "game_id")
                            .withKV("gcid", "game_channel_id")
                            .withKV("gpid", "game_platform_id")
                            .withKV("gsid", "game_server_id")
                            .withKV("rlid", "role_id")
                            .withKV("lvl", "level")
                            .withKV("optp", "operate_type")
                            .withKV("lgtm", "login_time")
                            .withKV("isft", "is_first")
                            .build());
            // The event is attached after both checks have been called, and the same instance is
            // returned on every build.
            instance.event = event;
            return instance;
        }
    }
}

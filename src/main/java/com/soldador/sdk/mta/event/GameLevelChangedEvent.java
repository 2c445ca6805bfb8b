/*
 * Builds the role level-up event. Account and channel ids are set directly on an Event.Builder,
 * and role, level, server and game details go into that builder's key-value list under short keys.
 * The constructor fills in the MAC-address device id and the class-name category. build ends the
 * list, builds the Event, runs the user-id check and a check over six keys, then attaches the
 * event to the returned instance.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/*****角色升级(必选)*/
public class GameLevelChangedEvent extends EventImpl {
    private GameLevelChangedEvent() {

    }

    /*****角色升级(必选)*/
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Built together with the builder; build fills in its event and returns it.
         */
        private GameLevelChangedEvent instance = new GameLevelChangedEvent();
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder() {
            eventBuilder = Event.builder();
            kvs = eventBuilder.withKVS();
            // Applied before any caller setter, so a later umid call comes after this default; the
            // category becomes GameLevelChangedEvent.
            eventBuilder.umid(Utils.getMACAddress()).category(GameLevelChangedEvent.class.getSimpleName());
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
         * Adds a single pair to the list taken from eventBuilder in the constructor.
         */
        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        /***** 渠道名称(应用宝、AppStore、攻速等)(可选)*/
        public Builder channelName(String clnm) {
            eventBuilder.channelName(clnm);
            // channelName writes both the event's channel name and a clnm pair; the pair is the
            // form that build's check names "channel_name".
            kv("clnm", clnm);
            return this;
        }

        /***** 角色名称*/
        public Builder roleName(String rlnm) {
            kv("rlnm", rlnm);
            return this;
        }

        /***** 等级*/
        public Builder beforeLevel(String lvl) {
            // beforeLevel records its value under lvl, the same key that the check in build pairs
            // with "level".
            kv("lvl", lvl);
            return this;
        }

        /***** 区服id*/
        public Builder gameServerId(String gsid) {
            kv("gsid", gsid);
            return this;
        }

        /***** 角色id*/
        public Builder roleId(String rlid) {
            kv("rlid", rlid);
            return this;
        }

        /***** 游戏id*/
        public Builder gameId(String gmid) {
            kv("gmid", gmid);
            return this;
        }

        public GameLevelChangedEvent build() {
            // Ends the pair list before the event is built, so all earlier kv calls are included.
            kvs.end();
            Event event = eventBuilder.build();
            Utils.checkUserId(event);
            // Six keys are listed, and they match the six keys that the setters write: clnm, rlnm,
            // lvl, gsid, rlid and gmid.
            Utils.check(event,
                    KVPair.builder()
                            .withKV("clnm", "channel_name")
                            .withKV("rlnm", "role_name")
                            .withKV("lvl", "level")
                            .withKV("gsid", "game_server_id")
                            .withKV("rlid", "role_id")
                            .withKV("gmid", "game_id")
                            .build());
            instance.event = event;
            return instance;
        }
    }
}

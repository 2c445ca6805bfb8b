/*
 * Builds the role-selected event. Account and channel ids go to an Event.Builder, and role, server
 * and platform details go to that builder's key-value list. Construction fills in the device id
 * from the MAC address and the category from the class name. build ends the list, builds the
 * Event, runs the user-id check and a check over five keys, then stores the event on the instance
 * it returns.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/*****角色选择完毕（必选）*/
public class GameForegroundSwitchedEvent extends EventImpl {
    /**
     * Private, so the only way to obtain an instance is through Builder.build.
     */
    private GameForegroundSwitchedEvent() {

    }

    /*****角色选择完毕（必选）*/
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * One instance per builder; build sets its event and returns this same object each time.
         */
        private GameForegroundSwitchedEvent instance = new GameForegroundSwitchedEvent();
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder() {
            eventBuilder = Event.builder();
            kvs = eventBuilder.withKVS();
            // The default umid is set first, so a later umid call from the caller comes after it
            // on the same builder.
            eventBuilder.umid(Utils.getMACAddress()).category(GameForegroundSwitchedEvent.class.getSimpleName());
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
         * Adds one pair to the list held in kvs; used by channelName and by the role, server and
         * platform setters.
         */
        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        /***** 渠道名称(应用宝、AppStore、攻速等)(可选)*/
        public Builder channelName(String clnm) {
            eventBuilder.channelName(clnm);
            // The same value also goes into the pair list as clnm, the key that the check in build
            // pairs with "channel_name".
            kv("clnm", clnm);
            return this;
        }

        /***** 角色名称*/
        public Builder roleName(String rlnm) {
            kv("rlnm", rlnm);
            return this;
        }

        /***** 区服id*/
        public Builder gameServerId(String gsid) {
            kv("gsid", gsid);
            return this;
        }

        /***** 平台id*/
        public Builder gamePlatformId(String gpid) {
            kv("gpid", gpid);
            return this;
        }

        /***** 角色id*/
        public Builder roleId(String rlid) {
            kv("rlid", rlid);
            return this;
        }

        public GameForegroundSwitchedEvent build() {
            // Closing the list before eventBuilder.build() keeps every kv call made so far inside
            // the built event.
            kvs.end();
            Event event = eventBuilder.build();
            Utils.checkUserId(event);
            // The five keys listed are exactly the five that this builder's setters write: clnm,
            // rlnm, gsid, gpid and rlid.
            Utils.check(event,
                    KVPair.builder()
                            .withKV("clnm", "channel_name")
                            .withKV("rlnm", "role_name")
                            .withKV("gsid", "game_server_id")
                            .withKV("gpid", "game_platform_id")
                            .withKV("rlid", "role_id")
                            .build());
            instance.event = event;
            return instance;
        }
    }
}

/*
 * Builds the novice-guide-started event. It carries only the account, channel and device fields
 * set on an Event.Builder, and no setter adds key-value pairs. The constructor supplies the
 * MAC-address device id and the class-name category. build ends the empty pair list, builds the
 * Event, runs the user-id check and then calls Utils.check with an empty key map before storing
 * the event on the returned instance.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/*****开始新手引导（必选）*/
public class GameNoviceGuidedEvent extends EventImpl {
    private GameNoviceGuidedEvent() {

    }

    /*****开始新手引导（必选）*/
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * One instance per builder; build sets its event and returns it.
         */
        private GameNoviceGuidedEvent instance = new GameNoviceGuidedEvent();
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder() {
            eventBuilder = Event.builder();
            kvs = eventBuilder.withKVS();
            // Set before any setter, so a caller's umid call comes after this MAC-address default;
            // the category is GameNoviceGuidedEvent.
            eventBuilder.umid(Utils.getMACAddress()).category(GameNoviceGuidedEvent.class.getSimpleName());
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
            // Unlike the login and money builders, the channel name here goes only to the event
            // field; no clnm pair is written.
            eventBuilder.channelName(clnm);
            return this;
        }

        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        public GameNoviceGuidedEvent build() {
            // The pair list is still ended before the event is built, even though no setter here
            // adds to it.
            kvs.end();
            Event event = eventBuilder.build();
            Utils.checkUserId(event);
            // The key map passed to Utils.check is empty, matching the empty pair list.
            Utils.check(event,
                    KVPair.builder()
                            .build());
            instance.event = event;
            return instance;
        }
    }
}

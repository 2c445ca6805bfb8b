/*
 * Builds a goods-delivered event. The order id, result and delivery time go through the private kv
 * helper into a key-value list belonging to the shared Event.Builder, while identity and channel
 * setters write to the Event.Builder directly. build() closes the list, builds the Event, calls
 * Utils.checkUserId, and then passes Utils.check all three keys this builder can set as required
 * pairs.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

import java.util.List;

public class GoodsDeliveredEvent extends EventImpl {

    private GoodsDeliveredEvent () {
        super();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private GoodsDeliveredEvent instance;
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder () {
            // The single instance this builder completes and returns from build().
            instance = new GoodsDeliveredEvent();
            eventBuilder = Event.builder();
            kvs = eventBuilder.withKVS();
            // Seeds umid from Utils.getMACAddress() and sets category to GoodsDeliveredEvent.
            eventBuilder.umid(Utils.getMACAddress())
                    .category(GoodsDeliveredEvent.class.getSimpleName());
        }

        public Builder label(String label) {
            eventBuilder.label(label);
            return this;
        }

        public Builder clientId(String clientId) {
            eventBuilder.clientId(clientId);
            return this;
        }

        public Builder umid(String umid) {
            eventBuilder.umid(umid);
            return this;
        }

        public Builder userId(String userId) {
            eventBuilder.userId(userId);
            return this;
        }

        public Builder globalUserId(String globalUserId) {
            eventBuilder.globalUserId(globalUserId);
            return this;
        }

        public Builder channelId(String channelId) {
            eventBuilder.channelId(channelId);
            return this;
        }

        public Builder channelName(String channelName) {
            eventBuilder.channelName(channelName);
            return this;
        }

        private Builder kv(String k, String v) {
            kvs.withKV(k, v);
            return this;
        }

        public Builder orderId(String orderId) {
            return kv("orid", orderId);
        }

        public Builder result(String result) {
            return kv("rslt", result);
        }

        /**
         * Stored under deat, which build() pairs with the readable name deliveried_at.
         */
        public Builder deliveriedAt(String deliveriedAt) {
            return kv("deat", deliveriedAt);
        }

        public GoodsDeliveredEvent build() {
            // The key-value list is closed before the Event is built, matching the other builders
            // here.
            kvs.end();
            Event.Builder builder = eventBuilder;
            Event event = builder.build();
            Utils.checkUserId(event);

            // Every key a setter here can write is listed, so orid, rslt and deat are all named as
            // required.
            List<KVPair> requiredKvs = KVPair.builder()
                    .withKV("orid", "order_id")
                    .withKV("rslt", "result")
                    .withKV("deat", "deliveried_at")
                    .build();

            Utils.check(event, requiredKvs);

            // The same instance is returned on each build() call, with its event replaced.
            instance.event = event;

            return instance;
        }

    }

}

/*
 * Builds a goods-delivery-request event. Order, item, product, server, region, role, currency and
 * timing fields are stored under short keys in a key-value list taken from a shared Event.Builder,
 * while identity and channel setters write to the Event.Builder directly. build() closes the list,
 * builds the Event, calls Utils.checkUserId, and passes Utils.check eleven required keys before
 * storing the event in the instance made when the builder was created.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

import java.util.List;

public class GoodsDeliverRequestedEvent extends EventImpl {

    private GoodsDeliverRequestedEvent () {
        super();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private GoodsDeliverRequestedEvent instance;
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder () {
            // Created up front; build() later fills its event field and returns it.
            instance = new GoodsDeliverRequestedEvent();
            eventBuilder = Event.builder();
            kvs = eventBuilder.withKVS();
            // Default umid comes from Utils.getMACAddress(); category is the simple class name,
            // GoodsDeliverRequestedEvent.
            eventBuilder.umid(Utils.getMACAddress())
                    .category(GoodsDeliverRequestedEvent.class.getSimpleName());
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

        /**
         * Shared by the key setters below; it returns this builder so the calls can be chained.
         */
        private Builder kv(String k, String v) {
            kvs.withKV(k, v);
            return this;
        }

        public Builder orderId(String orderId) {
            return kv("orid", orderId);
        }

        public Builder itemId(String itemId) {
            return kv("imid", itemId);
        }

        /**
         * devp is the only key set in this builder that the required list in build() leaves out.
         */
        public Builder developerPayload(String developerPayload) {
            return kv("devp", developerPayload);
        }

        public Builder variantId(String variantId) {
            return kv("vrid", variantId);
        }

        public Builder productId(String productId) {
            return kv("prid", productId);
        }

        public Builder serverId(String serverId) {
            return kv("seid", serverId);
        }

        public Builder regionId(String regionId) {
            return kv("reid", regionId);
        }

        public Builder roleId(String roleId) {
            return kv("rlid", roleId);
        }

        /**
         * The quantity is taken as a String and stored as given; nothing here parses it as a
         * number.
         */
        public Builder rubyQuantity(String rubyQuantity) {
            return kv("rqut", rubyQuantity);
        }

        public Builder rubyType(String rubyType) {
            return kv("rtyp", rubyType);
        }

        public Builder source(String source) {
            return kv("src", source);
        }

        /**
         * Stored unchanged under drat; no time format is applied in this builder.
         */
        public Builder deliveryRequestAt(String deliveryRequestAt) {
            return kv("drat", deliveryRequestAt);
        }

        public GoodsDeliverRequestedEvent build() {
            // The key-value list has to be closed before eventBuilder.build() produces the Event.
            kvs.end();
            Event.Builder builder = eventBuilder;
            Event event = builder.build();
            Utils.checkUserId(event);

            // Eleven pairs, each matching a short key with a readable name, for example rqut with
            // ruby_quantity.
            List<KVPair> requiredKvs = KVPair.builder()
                    .withKV("orid", "order_id")
                    .withKV("imid", "item_id")
                    .withKV("vrid", "variant_id")
                    .withKV("prid", "product_id")
                    .withKV("seid", "server_id")
                    .withKV("reid", "region_id")
                    .withKV("rlid", "role_id")
                    .withKV("rqut", "ruby_quantity")
                    .withKV("rtyp", "ruby_type")
                    .withKV("src", "source")
                    .withKV("drat", "delivery_request_at")
                    .build();

            Utils.check(event, requiredKvs);

            // Attaches the checked event to the instance made by the Builder constructor; the same
            // object comes back from every build() call.
            instance.event = event;

            return instance;
        }

    }

}

/*
 * Builds a payment-refund event by wrapping an Event assembled through Event.Builder. The Builder
 * creates the wrapper, an Event.Builder and its key-value builder in its constructor. Identity
 * setters write to Event.Builder directly, while orderId, isRefunded and refundedAt add
 * short-keyed string pairs through kv. build ends the pairs, builds the Event, runs
 * Utils.checkUserId and Utils.check on it, and stores it in the wrapper.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 付款退单
 *
 */
public class PaymentRefundedEvent extends EventImpl {

    /**
     * Private, so only Builder creates instances.
     */
    private PaymentRefundedEvent() {}

    /**
     * 创建PaymentRefundedEventBuilder
     * @return PaymentRefundedEventBuilder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * PaymentRefundedEvent的builder
     */
    public static class Builder {

        /**
         * Made once in the Builder constructor; each build call returns this same object.
         */
        private PaymentRefundedEvent instance;
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder() {
        	instance = new PaymentRefundedEvent();
        	eventBuilder = Event.builder();
        	kvs = eventBuilder.withKVS();

            // Sets umid by default to the value of Utils.getMACAddress() and category to
            // "PaymentRefundedEvent"; umid(...) later passes a caller value to the same setter.
            eventBuilder.umid(Utils.getMACAddress()).category(PaymentRefundedEvent.class.getSimpleName());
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
	     * Adds the pair to kvs and returns this so setters chain.
	     */
	    private Builder kv(String key, String value) {
	    	kvs.withKV(key, value);
	    	return this;
	    }

        /**
         * OrderId(*)
         * 付款退单
         * @param orderId OrderId(*)
         * @return PaymentRefundedEvent.Builder
         */
        public Builder orderId(String orderId) {
        	return kv("orid", orderId);
        }
        /**
         * IsRefunded(*)
         * 付款退单
         * @param refunded IsRefunded(*)
         * @return PaymentRefundedEvent.Builder
         */
        public Builder isRefunded(boolean refunded) {
        	// The boolean is turned into text with String.valueOf, so isRefunded(true) stores
        	// ("rfed", "true").
        	return kv("rfed", String.valueOf(refunded));
        }
        /**
         * RefundedAt(*)
         * 付款退单
         * @param refundedAt RefundedAt(*)
         * @return PaymentRefundedEvent.Builder
         */
        public Builder refundedAt(String refundedAt) {
        	return kv("rfat", refundedAt);
        }
	    /**
         * build()方法，返回当前PaymentRefundedEventBuilder的值
         * @return PaymentRefundedEvent
         */
        public PaymentRefundedEvent build() {
        	// Ends the pairs before eventBuilder.build() assembles the Event.
        	kvs.end();
        	
        	Event e = eventBuilder.build();
        	Utils.checkUserId(e);
        	// Each of the three setters is marked (*), and each key is listed; "rfed" is paired
        	// with the readable name "refunded".
        	Utils.check(e, KVPair.builder()
		    	 .withKV("orid", "order_id")
		    	 .withKV("rfed", "refunded")
		    	 .withKV("rfat", "refunded_at")
		    	 .build()
        	);

        	// Attaches the Event after the checks return.
        	instance.event = e;
            return instance;
        }
    }
}

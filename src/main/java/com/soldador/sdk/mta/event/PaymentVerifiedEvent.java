/*
 * Builds a payment-verification event by wrapping an Event assembled through Event.Builder. The
 * nested Builder creates the wrapper, an Event.Builder and its key-value builder up front, and
 * sets a default umid and the category. Identity setters write straight to Event.Builder, while
 * the five field setters store strings under short keys through kv. build ends the pairs, builds
 * the Event, hands it to Utils.checkUserId and Utils.check with the list of required keys, and
 * attaches it to the wrapper.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 付款校验
 *
 */
public class PaymentVerifiedEvent extends EventImpl {

    /**
     * Private, so an instance exists only through Builder, which assigns its event in build.
     */
    private PaymentVerifiedEvent() {}

    /**
     * 创建PaymentVerifiedEventBuilder
     * @return PaymentVerifiedEventBuilder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * PaymentVerifiedEvent的builder
     */
    public static class Builder {

        /**
         * Created once per Builder, so repeated build calls return this same object with its event
         * replaced.
         */
        private PaymentVerifiedEvent instance;
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder() {
        	instance = new PaymentVerifiedEvent();
        	eventBuilder = Event.builder();
        	kvs = eventBuilder.withKVS();

            // Sets umid by default to the value of Utils.getMACAddress() and category to
            // "PaymentVerifiedEvent"; umid(...) afterwards passes a caller value to the same
            // setter.
            eventBuilder.umid(Utils.getMACAddress()).category(PaymentVerifiedEvent.class.getSimpleName());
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
	     * Each field setter goes through here, adding the pair to kvs and returning this, e.g.
	     * orderId("A1").result("ok") adds ("orid", "A1") then ("rslt", "ok").
	     */
	    private Builder kv(String key, String value) {
	    	kvs.withKV(key, value);
	    	return this;
	    }

        /**
         * OrderId(*)
         * 付款校验
         * @param orderId OrderId(*)
         * @return PaymentVerifiedEvent.Builder
         */
        public Builder orderId(String orderId) {
        	return kv("orid", orderId);
        }
        /**
         * ItemId(*)
         * 付款校验
         * @param itemId ItemId(*)
         * @return PaymentVerifiedEvent.Builder
         */
        public Builder itemId(String itemId) {
        	return kv("imid", itemId);
        }
        /**
         * IsVerified(*)
         * 付款校验
         * @param isVerified IsVerified(*)
         * @return PaymentVerifiedEvent.Builder
         */
        public Builder isVerified(String isVerified) {
        	// Takes a String and stores it unchanged, so the caller chooses the text kept under
        	// "isve".
        	return kv("isve", isVerified);
        }
        /**
         * Result(*)
         * 付款校验
         * @param result Result(*)
         * @return PaymentVerifiedEvent.Builder
         */
        public Builder result(String result) {
        	return kv("rslt", result);
        }
        /**
         * VerifiedAt(*)
         * 付款校验
         * @param verifiedAt VerifiedAt(*)
         * @return PaymentVerifiedEvent.Builder
         */
        public Builder verifiedAt(String verifiedAt) {
        	return kv("vfat", verifiedAt);
        }
	    /**
         * build()方法，返回当前PaymentVerifiedEventBuilder的值
         * @return PaymentVerifiedEvent
         */
        public PaymentVerifiedEvent build() {
        	// Ends the pairs added through kv before the Event is assembled.
        	kvs.end();
        	
        	Event e = eventBuilder.build();
        	Utils.checkUserId(e);
        	// Every one of the five setters is marked (*), and each key appears here with a
        	// readable name. A new setter or renamed key has to be reflected in this list too.
        	Utils.check(e, KVPair.builder()
		    	 .withKV("orid", "order_id")
		    	 .withKV("imid", "item_id")
		    	 .withKV("isve", "is_verified")
		    	 .withKV("rslt", "result")
		    	 .withKV("vfat", "verified_at")
		    	 .build()
        	);

        	// Runs only once both Utils calls return, attaching the Event to the wrapper.
        	instance.event = e;
            return instance;
        }
    }
}

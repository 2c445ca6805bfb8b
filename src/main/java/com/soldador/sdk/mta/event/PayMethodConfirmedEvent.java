/*
 * Builds a pay-method-confirmed event by wrapping an Event assembled through Event.Builder. The
 * Builder's constructor creates the wrapper, an Event.Builder and the key-value builder taken from
 * it, then fills in a default umid and the category. Identity setters write straight to
 * Event.Builder, while the field setters store strings under short keys through kv. build ends the
 * pairs, builds the Event, passes it to Utils.checkUserId and then to Utils.check with the list of
 * required keys, and attaches it to the wrapper.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 确认付款方式
 *
 */
public class PayMethodConfirmedEvent extends EventImpl {

    private PayMethodConfirmedEvent() {}

    /**
     * 创建PayMethodConfirmedEventBuilder
     * @return PayMethodConfirmedEventBuilder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * PayMethodConfirmedEvent的builder
     */
    public static class Builder {

        /**
         * Created once per Builder and returned by every build call, so two builds on one Builder
         * hand back the same object with its event replaced.
         */
        private PayMethodConfirmedEvent instance;
        private Event.Builder eventBuilder;
        /**
         * Obtained from eventBuilder.withKVS(), so pairs added here belong to the Event this
         * Builder produces.
         */
        private KVPair.Builder kvs;

        private Builder() {
        	instance = new PayMethodConfirmedEvent();
        	eventBuilder = Event.builder();
        	kvs = eventBuilder.withKVS();

            // Sets umid by default to the value of Utils.getMACAddress() and category to
            // "PayMethodConfirmedEvent"; umid(...) later hands a caller value to the same setter.
            eventBuilder.umid(Utils.getMACAddress()).category(PayMethodConfirmedEvent.class.getSimpleName());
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
	     * Each field setter goes through here: it adds the pair to kvs and returns this so calls
	     * chain, e.g. orderId("A1").status("ok") adds ("orid", "A1") and then ("sts", "ok").
	     */
	    private Builder kv(String key, String value) {
	    	kvs.withKV(key, value);
	    	return this;
	    }

        /**
         * AdCode(*)
         * 确认付款方式
         * @param adCode AdCode(*)
         * @return PayMethodConfirmedEvent.Builder
         */
        public Builder adCode(String adCode) {
        	return kv("adcd", adCode);
        }
        /**
         * GoogleAd
         * 确认付款方式
         * @param googleAd GoogleAd
         * @return PayMethodConfirmedEvent.Builder
         */
        public Builder googleAd(String googleAd) {
        	return kv("ggad", googleAd);
        }
        /**
         * RoleId(*)
         * 确认付款方式
         * @param roleId RoleId(*)
         * @return PayMethodConfirmedEvent.Builder
         */
        public Builder roleId(String roleId) {
        	return kv("rlid", roleId);
        }
        /**
         * PayMethod(*)
         * 确认付款方式
         * @param payMethod PayMethod(*)
         * @return PayMethodConfirmedEvent.Builder
         */
        public Builder payMethod(String payMethod) {
        	return kv("pmhd", payMethod);
        }
        /**
         * OrderId(*)
         * 确认付款方式
         * @param orderId OrderId(*)
         * @return PayMethodConfirmedEvent.Builder
         */
        public Builder orderId(String orderId) {
        	return kv("orid", orderId);
        }
        /**
         * Price
         * 确认付款方式
         * @param price Price
         * @return PayMethodConfirmedEvent.Builder
         */
        public Builder price(String price) {
        	return kv("pric", price);
        }
        /**
         * Currency
         * 确认付款方式
         * @param currency Currency
         * @return PayMethodConfirmedEvent.Builder
         */
        public Builder currency(String currency) {
        	return kv("crcy", currency);
        }
        /**
         * Status(*)
         * 确认付款方式
         * @param status Status(*)
         * @return PayMethodConfirmedEvent.Builder
         */
        public Builder status(String status) {
        	return kv("sts", status);
        }
	    /**
         * build()方法，返回当前PayMethodConfirmedEventBuilder的值
         * @return PayMethodConfirmedEvent
         */
        public PayMethodConfirmedEvent build() {
        	// Ends the pairs collected through kv before eventBuilder.build() assembles the Event;
        	// the order of these steps is kept.
        	kvs.end();
        	
        	Event e = eventBuilder.build();
        	Utils.checkUserId(e);
        	// Maps the short key of each setter marked (*) to a readable name; ggad, pric and
        	// crcy, from googleAd, price and currency, have no entry.
        	Utils.check(e, KVPair.builder()
		    	 .withKV("adcd", "ad_code")
		    	 .withKV("rlid", "role_id")
		    	 .withKV("pmhd", "pay_method")
		    	 .withKV("orid", "order_id")
		    	 .withKV("sts", "status")
		    	 .build()
        	);

        	// Reached only if both Utils calls return normally, and it attaches the Event to the
        	// wrapper created in the constructor.
        	instance.event = e;
            return instance;
        }
    }
}

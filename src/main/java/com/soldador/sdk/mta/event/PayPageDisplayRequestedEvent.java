/*
 * Builds a request-to-show-pay-page event by wrapping an Event assembled through Event.Builder.
 * The nested Builder creates the wrapper, an Event.Builder and its key-value builder when it is
 * constructed. Identity setters write to Event.Builder, and adCode, googleAd and roleId add
 * short-keyed pairs through kv. build ends the pairs, builds the Event, hands it to
 * Utils.checkUserId and Utils.check, and stores it in the wrapper.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 请求显示支付页面
 *
 */
public class PayPageDisplayRequestedEvent extends EventImpl {

    /**
     * Private, so an instance exists only through Builder, whose build assigns its event.
     */
    private PayPageDisplayRequestedEvent() {}

    /**
     * 创建PayPageDisplayRequestedEventBuilder
     * @return PayPageDisplayRequestedEventBuilder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * PayPageDisplayRequestedEvent的builder
     */
    public static class Builder {

        /**
         * Made once in the constructor; each build call returns this same object.
         */
        private PayPageDisplayRequestedEvent instance;
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder() {
        	instance = new PayPageDisplayRequestedEvent();
        	eventBuilder = Event.builder();
        	kvs = eventBuilder.withKVS();

            // Sets umid by default to the value of Utils.getMACAddress() and category to
            // "PayPageDisplayRequestedEvent"; calling umid(...) passes another value to the same
            // setter afterwards.
            eventBuilder.umid(Utils.getMACAddress()).category(PayPageDisplayRequestedEvent.class.getSimpleName());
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
	     * Adds the pair to kvs and returns this for chaining; adCode("x") stores ("adcd", "x").
	     */
	    private Builder kv(String key, String value) {
	    	kvs.withKV(key, value);
	    	return this;
	    }

        /**
         * AdCode(*)
         * 请求显示支付页面
         * @param adCode AdCode(*)
         * @return PayPageDisplayRequestedEvent.Builder
         */
        public Builder adCode(String adCode) {
        	return kv("adcd", adCode);
        }
        /**
         * GoogleAd
         * 请求显示支付页面
         * @param googleAd GoogleAd
         * @return PayPageDisplayRequestedEvent.Builder
         */
        public Builder googleAd(String googleAd) {
        	return kv("ggad", googleAd);
        }
        /**
         * RoleId(*)
         * 请求显示支付页面
         * @param roleId RoleId(*)
         * @return PayPageDisplayRequestedEvent.Builder
         */
        public Builder roleId(String roleId) {
        	return kv("rlid", roleId);
        }
	    /**
         * build()方法，返回当前PayPageDisplayRequestedEventBuilder的值
         * @return PayPageDisplayRequestedEvent
         */
        public PayPageDisplayRequestedEvent build() {
        	// Closes the pairs added through kv before the Event is built from eventBuilder.
        	kvs.end();
        	
        	Event e = eventBuilder.build();
        	Utils.checkUserId(e);
        	// Only adcd and rlid, the keys of the setters marked (*), are listed with readable
        	// names; ggad from googleAd is not.
        	Utils.check(e, KVPair.builder()
		    	 .withKV("adcd", "ad_code")
		    	 .withKV("rlid", "role_id")
		    	 .build()
        	);

        	// Runs after the checks return, attaching the Event to the wrapper.
        	instance.event = e;
            return instance;
        }
    }
}

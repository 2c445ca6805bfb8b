/*
 * Builds an event for a real-name page shown before payment by wrapping an Event assembled through
 * Event.Builder. The nested Builder creates the wrapper, an Event.Builder and its key-value
 * builder up front. Identity setters write straight to Event.Builder, while switchStatus and
 * forced add short-keyed string pairs through kv. build ends the pairs, builds the Event, runs
 * Utils.checkUserId and Utils.check on it, and attaches it to the wrapper.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 支付前显示实名制
 *
 */
public class PayRealNamePageDisplayedEvent extends EventImpl {

    /**
     * Private, so an instance comes only from Builder.
     */
    private PayRealNamePageDisplayedEvent() {}

    /**
     * 创建PayRealNamePageDisplayedEventBuilder
     * @return PayRealNamePageDisplayedEventBuilder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * PayRealNamePageDisplayedEvent的builder
     */
    public static class Builder {

        private PayRealNamePageDisplayedEvent instance;
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder() {
        	instance = new PayRealNamePageDisplayedEvent();
        	eventBuilder = Event.builder();
        	kvs = eventBuilder.withKVS();

            // Sets umid by default to the value of Utils.getMACAddress() and category to
            // "PayRealNamePageDisplayedEvent"; umid(...) passes a caller value to the same setter
            // afterwards.
            eventBuilder.umid(Utils.getMACAddress()).category(PayRealNamePageDisplayedEvent.class.getSimpleName());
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
	     * Adds the pair to kvs and returns this for chaining.
	     */
	    private Builder kv(String key, String value) {
	    	kvs.withKV(key, value);
	    	return this;
	    }

        /**
         * SwitchStatus(*)
         * 支付前显示实名制
         * @param switchStatus SwitchStatus(*)
         * @return PayRealNamePageDisplayedEvent.Builder
         */
        public Builder switchStatus(String switchStatus) {
        	return kv("ssts", switchStatus);
        }
        /**
         * Forced(*)
         * 支付前显示实名制
         * @param forced Forced(*)
         * @return PayRealNamePageDisplayedEvent.Builder
         */
        public Builder forced(boolean forced) {
        	// The boolean becomes text via String.valueOf, so forced(true) stores ("ford", "true")
        	// and forced(false) stores ("ford", "false").
        	return kv("ford", String.valueOf(forced));
        }
	    /**
         * build()方法，返回当前PayRealNamePageDisplayedEventBuilder的值
         * @return PayRealNamePageDisplayedEvent
         */
        public PayRealNamePageDisplayedEvent build() {
        	// Ends the kv pairs before the Event is assembled.
        	kvs.end();
        	
        	Event e = eventBuilder.build();
        	Utils.checkUserId(e);
        	// Both setters are marked (*), and both of their keys appear here, paired with the
        	// readable names "switch_status" and "forced".
        	Utils.check(e, KVPair.builder()
		    	 .withKV("ssts", "switch_status")
		    	 .withKV("ford", "forced")
		    	 .build()
        	);

        	// Attaches the Event to the wrapper made in the constructor; every build call returns
        	// that same wrapper.
        	instance.event = e;
            return instance;
        }
    }
}

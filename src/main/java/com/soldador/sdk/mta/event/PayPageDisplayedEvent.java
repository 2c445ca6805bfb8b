/*
 * Builds a pay-page display event by wrapping an Event assembled through Event.Builder. The
 * Builder creates the wrapper, an Event.Builder and its key-value builder in its constructor and
 * sets a default umid and the category. Identity setters go to Event.Builder directly, while
 * adCode, googleAd, roleId and status add short-keyed pairs through kv. build ends those pairs,
 * builds the Event, passes it to Utils.checkUserId and Utils.check, and stores it in the wrapper.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 支付页面展示
 *
 */
public class PayPageDisplayedEvent extends EventImpl {

    /**
     * Private, so only Builder creates instances; build fills in the event field.
     */
    private PayPageDisplayedEvent() {}

    /**
     * 创建PayPageDisplayedEventBuilder
     * @return PayPageDisplayedEventBuilder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * PayPageDisplayedEvent的builder
     */
    public static class Builder {

        /**
         * Created once per Builder; repeated build calls return this same object with the event
         * replaced.
         */
        private PayPageDisplayedEvent instance;
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder() {
        	instance = new PayPageDisplayedEvent();
        	eventBuilder = Event.builder();
        	kvs = eventBuilder.withKVS();

            // Sets umid by default to the value of Utils.getMACAddress() and category to
            // "PayPageDisplayedEvent"; umid(...) later passes a caller value to the same setter.
            eventBuilder.umid(Utils.getMACAddress()).category(PayPageDisplayedEvent.class.getSimpleName());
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
	     * Shared by the field setters: it adds the pair to kvs and returns this, e.g. status("ok")
	     * adds ("sts", "ok").
	     */
	    private Builder kv(String key, String value) {
	    	kvs.withKV(key, value);
	    	return this;
	    }

        /**
         * AdCode(*)
         * 支付页面展示
         * @param adCode AdCode(*)
         * @return PayPageDisplayedEvent.Builder
         */
        public Builder adCode(String adCode) {
        	return kv("adcd", adCode);
        }
        /**
         * GoogleAd
         * 支付页面展示
         * @param googleAd GoogleAd
         * @return PayPageDisplayedEvent.Builder
         */
        public Builder googleAd(String googleAd) {
        	return kv("ggad", googleAd);
        }
        /**
         * RoleId(*)
         * 支付页面展示
         * @param roleId RoleId(*)
         * @return PayPageDisplayedEvent.Builder
         */
        public Builder roleId(String roleId) {
        	return kv("rlid", roleId);
        }
        /**
         * Status
         * 支付页面展示
         * @param status Status
         * @return PayPageDisplayedEvent.Builder
         */
        public Builder status(String status) {
        	return kv("sts", status);
        }
	    /**
         * build()方法，返回当前PayPageDisplayedEventBuilder的值
         * @return PayPageDisplayedEvent
         */
        public PayPageDisplayedEvent build() {
        	// Ends the pairs gathered through kv before eventBuilder.build() runs.
        	kvs.end();
        	
        	Event e = eventBuilder.build();
        	Utils.checkUserId(e);
        	// Lists adcd and rlid with readable names; sts from status, which has no (*) mark
        	// here, and ggad are not listed.
        	Utils.check(e, KVPair.builder()
		    	 .withKV("adcd", "ad_code")
		    	 .withKV("rlid", "role_id")
		    	 .build()
        	);

        	// Reached only after both Utils calls return; the Event is then attached to the
        	// wrapper.
        	instance.event = e;
            return instance;
        }
    }
}

/*
 * Builds a pay-request event by wrapping an Event assembled through Event.Builder. The Builder's
 * constructor creates the wrapper, an Event.Builder and its key-value builder, then sets a default
 * umid and the category. Identity setters write to Event.Builder directly, and the ten field
 * setters store strings under short keys through kv. build ends the pairs, builds the Event,
 * passes it to Utils.checkUserId and then to Utils.check with the required-key list, and stores it
 * in the wrapper.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 请求付费
 *
 */
public class PayRequestedEvent extends EventImpl {

    /**
     * Private, so instances are made only by Builder, which sets the event field in build.
     */
    private PayRequestedEvent() {}

    /**
     * 创建PayRequestedEventBuilder
     * @return PayRequestedEventBuilder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * PayRequestedEvent的builder
     */
    public static class Builder {

        /**
         * Created once per Builder, so calling build twice returns the same object with its event
         * replaced.
         */
        private PayRequestedEvent instance;
        private Event.Builder eventBuilder;
        /**
         * Taken from eventBuilder.withKVS(), so the pairs added here go into the Event this
         * Builder builds.
         */
        private KVPair.Builder kvs;

        private Builder() {
        	instance = new PayRequestedEvent();
        	eventBuilder = Event.builder();
        	kvs = eventBuilder.withKVS();

            // Sets umid by default to the value of Utils.getMACAddress() and category to
            // "PayRequestedEvent"; umid(...) later hands a caller value to the same setter.
            eventBuilder.umid(Utils.getMACAddress()).category(PayRequestedEvent.class.getSimpleName());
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
	     * Each field setter calls this helper: it appends the pair to kvs and returns this, e.g.
	     * level("12").currency("USD") adds ("lvl", "12") and then ("crcy", "USD").
	     */
	    private Builder kv(String key, String value) {
	    	kvs.withKV(key, value);
	    	return this;
	    }

        /**
         * GameServerId(*)
         * 请求付费
         * @param gameServerId GameServerId(*)
         * @return PayRequestedEvent.Builder
         */
        public Builder gameServerId(String gameServerId) {
        	return kv("gsid", gameServerId);
        }
        /**
         * AdCode(*)
         * 请求付费
         * @param adCode AdCode(*)
         * @return PayRequestedEvent.Builder
         */
        public Builder adCode(String adCode) {
        	return kv("adcd", adCode);
        }
        /**
         * GoogleAd
         * 请求付费
         * @param googleAd GoogleAd
         * @return PayRequestedEvent.Builder
         */
        public Builder googleAd(String googleAd) {
        	return kv("ggad", googleAd);
        }
        /**
         * ClientOsType(*)
         * 请求付费
         * @param clientOsType ClientOsType(*)
         * @return PayRequestedEvent.Builder
         */
        public Builder clientOsType(String clientOsType) {
        	return kv("ostp", clientOsType);
        }
        /**
         * RoleId(*)
         * 请求付费
         * @param roleId RoleId(*)
         * @return PayRequestedEvent.Builder
         */
        public Builder roleId(String roleId) {
        	return kv("rlid", roleId);
        }
        /**
         * GamePlatformId(*)
         * 请求付费
         * @param gamePlatformId GamePlatformId(*)
         * @return PayRequestedEvent.Builder
         */
        public Builder gamePlatformId(String gamePlatformId) {
        	return kv("gpid", gamePlatformId);
        }
        /**
         * Level(*)
         * 请求付费
         * @param level Level(*)
         * @return PayRequestedEvent.Builder
         */
        public Builder level(String level) {
        	// The key here is three letters, "lvl", unlike most of the others; it must match the
        	// entry in the list built in build.
        	return kv("lvl", level);
        }
        /**
         * Currency(*)
         * 请求付费
         * @param currency Currency(*)
         * @return PayRequestedEvent.Builder
         */
        public Builder currency(String currency) {
        	// Currency is marked (*) in this event, so "crcy" appears in the list passed to
        	// Utils.check.
        	return kv("crcy", currency);
        }
        /**
         * OrderId(*)
         * 请求付费
         * @param orderId OrderId(*)
         * @return PayRequestedEvent.Builder
         */
        public Builder orderId(String orderId) {
        	return kv("orid", orderId);
        }
        /**
         * ClientChannelName(*)
         * 请求付费
         * @param clientChannelName ClientChannelName(*)
         * @return PayRequestedEvent.Builder
         */
        public Builder clientChannelName(String clientChannelName) {
        	return kv("clnm", clientChannelName);
        }
	    /**
         * build()方法，返回当前PayRequestedEventBuilder的值
         * @return PayRequestedEvent
         */
        public PayRequestedEvent build() {
        	// Ends the pairs collected through kv before eventBuilder.build() is called; the steps
        	// stay in this order.
        	kvs.end();
        	
        	Event e = eventBuilder.build();
        	Utils.checkUserId(e);
        	// Nine of the ten field keys are mapped to readable names, each key of a setter marked
        	// (*); only ggad, from googleAd, is missing. A key renamed in a setter must be renamed
        	// here as well.
        	Utils.check(e, KVPair.builder()
		    	 .withKV("gsid", "game_server_id")
		    	 .withKV("adcd", "ad_code")
		    	 .withKV("ostp", "client_os_type")
		    	 .withKV("rlid", "role_id")
		    	 .withKV("gpid", "game_platform_id")
		    	 .withKV("lvl", "level")
		    	 .withKV("crcy", "currency")
		    	 .withKV("orid", "order_id")
		    	 .withKV("clnm", "client_channel_name")
		    	 .build()
        	);

        	// Runs only after both Utils calls return, attaching the Event to the wrapper.
        	instance.event = e;
            return instance;
        }
    }
}

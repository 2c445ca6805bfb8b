/*
 * Builds a notice-page display event by wrapping an Event assembled through Event.Builder. The
 * nested Builder creates the wrapper object, an Event.Builder and that builder's key-value builder
 * up front. The identity setters write straight to Event.Builder, while status and switchStatus
 * add short-keyed pairs through kv. build then ends the pairs, builds the Event, runs
 * Utils.checkUserId and Utils.check on it, and stores it in the wrapper.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 通知中心页面展示
 *
 */
public class NoticePageDisplayedEvent extends EventImpl {

    /**
     * Private, so an instance comes only from Builder, which fills in its event field during
     * build.
     */
    private NoticePageDisplayedEvent() {}

    /**
     * 创建NoticePageDisplayedEventBuilder
     * @return NoticePageDisplayedEventBuilder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * NoticePageDisplayedEvent的builder
     */
    public static class Builder {

        private NoticePageDisplayedEvent instance;
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder() {
        	instance = new NoticePageDisplayedEvent();
        	eventBuilder = Event.builder();
        	kvs = eventBuilder.withKVS();

            // Sets umid by default to the value of Utils.getMACAddress() and category to the
            // simple class name "NoticePageDisplayedEvent"; a later umid(...) call passes the
            // caller's value to the same setter.
            eventBuilder.umid(Utils.getMACAddress()).category(NoticePageDisplayedEvent.class.getSimpleName());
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

	    private Builder kv(String key, String value) {
	    	kvs.withKV(key, value);
	    	return this;
	    }

        /**
         * Status
         * 通知中心页面展示
         * @param status Status
         * @return NoticePageDisplayedEvent.Builder
         */
        public Builder status(String status) {
        	return kv("sts", status);
        }
        /**
         * SwitchStatus(*)
         * 通知中心页面展示
         * @param switchStatus SwitchStatus(*)
         * @return NoticePageDisplayedEvent.Builder
         */
        public Builder switchStatus(String switchStatus) {
        	return kv("ssts", switchStatus);
        }
	    /**
         * build()方法，返回当前NoticePageDisplayedEventBuilder的值
         * @return NoticePageDisplayedEvent
         */
        public NoticePageDisplayedEvent build() {
        	// kvs came from eventBuilder.withKVS(), so it is ended before eventBuilder.build()
        	// runs, which closes the pairs added through kv first.
        	kvs.end();
        	
        	Event e = eventBuilder.build();
        	Utils.checkUserId(e);
        	// The list names only "ssts", the key of the one setter marked (*), with a readable
        	// name; "sts" from status has no entry.
        	Utils.check(e, KVPair.builder()
		    	 .withKV("ssts", "switch_status")
		    	 .build()
        	);

        	// Runs only after both Utils calls return; the same wrapper created in the constructor
        	// is returned on every build call.
        	instance.event = e;
            return instance;
        }
    }
}

/*
 * Builds a user-agreement-page event. The nested Builder forwards the common identity fields to an
 * Event.Builder and records the switch status under key ssts. build ends the key-value section,
 * builds the Event, runs Utils.checkUserId and then Utils.check pairing ssts with switch_status,
 * and stores the Event on the instance created with the builder.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * <pre>
 * id: USER_AGREEMENT_PAGE_DISPLAYED
 * doc: 用户协议弹窗页面展示
 */
public class UserAgreementPageDisplayedEvent extends EventImpl {

	private UserAgreementPageDisplayedEvent(){ super();}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private UserAgreementPageDisplayedEvent instance = new UserAgreementPageDisplayedEvent();
		private Event.Builder eventBuilder = Event.builder();
		/**
		 * Initialised from eventBuilder, so it must stay declared after that field or the call
		 * would hit a null.
		 */
		private KVPair.Builder kvs = eventBuilder.withKVS();

		private Builder() {
			// umid starts as the MAC address from Utils, and category as this class's simple name.
			eventBuilder.umid(Utils.getMACAddress()).category(UserAgreementPageDisplayedEvent.class.getSimpleName());
		}

		public Builder label(String label) {
			eventBuilder.label(label);
			return this;
		}

		public Builder clientId(String client_id) {
			eventBuilder.clientId(client_id);
			return this;
		}

		public Builder umid(String client_mac_addr) {
			eventBuilder.umid(client_mac_addr);
			return this;
		}

		public Builder userId(String suid) {
			eventBuilder.userId(suid);
			return this;
		}

		public Builder globalUserId(String uuid) {
			eventBuilder.globalUserId(uuid);
			return this;
		}

		public Builder channelId(String channel_id) {
			eventBuilder.channelId(channel_id);
			return this;
		}

		public Builder channelName(String channel_name) {
			eventBuilder.channelName(channel_name);
			return this;
		}
		
		private Builder kv(String k, String v) {
			kvs.withKV(k, v);
			return this;
		}

		/**
		 * 开关切换
		 *
		 * @param ssts 开关切换
		 */
		public Builder switchStatus(String ssts) {
			return kv("ssts", ssts);
		}


		public UserAgreementPageDisplayedEvent build() {
			this.kvs.end();
			Event ev = eventBuilder.build();
			// Runs before Utils.check, in the same order the role-logout builder uses.
			Utils.checkUserId(ev);
			Utils.check(ev, KVPair.builder()
				.withKV("ssts", "switch_status")
				.build());
			this.instance.event = ev;
			return this.instance;
		}
	}

}

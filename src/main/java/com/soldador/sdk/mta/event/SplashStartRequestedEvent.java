/*
 * Builds a splash-start request event whose only event-specific value is a status string under key
 * sts, alongside the common identity fields forwarded to an Event.Builder. build ends the
 * key-value section, builds the Event, passes it to Utils.check with an empty key table, and
 * stores it on the instance created with the builder.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * <pre>
 * id: SPLASH_START_REQUESTED
 * doc: 冷启动界面数据请求
 */
public class SplashStartRequestedEvent extends EventImpl {

	private SplashStartRequestedEvent(){ super();}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private SplashStartRequestedEvent instance = new SplashStartRequestedEvent();
		private Event.Builder eventBuilder = Event.builder();
		private KVPair.Builder kvs = eventBuilder.withKVS();

		private Builder() {
			eventBuilder.umid(Utils.getMACAddress()).category(SplashStartRequestedEvent.class.getSimpleName());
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
		 * 请求结果状态。0：失败；1：成功
		 *
		 * @param sts 请求结果状态。0：失败；1：成功
		 */
		public Builder status(String sts) {
			// The value is stored as given, so "0" and "1" pass through as strings; nothing here
			// checks them.
			return kv("sts", sts);
		}


		public SplashStartRequestedEvent build() {
			this.kvs.end();
			Event ev = eventBuilder.build();
			// No key is paired in this table, so sts is never named in the check, even when it has
			// been set.
			Utils.check(ev, KVPair.builder()
				.build());
			this.instance.event = ev;
			return this.instance;
		}
	}

}

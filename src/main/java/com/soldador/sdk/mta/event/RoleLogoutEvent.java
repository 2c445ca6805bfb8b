/*
 * Builds a role-logout event. The nested Builder forwards the common identity fields to an
 * Event.Builder and stores role details as short-keyed string pairs in that builder's key-value
 * section. build then ends that section, builds the Event, runs Utils.checkUserId and Utils.check
 * on it, and attaches it to the instance created with the builder.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * <pre>
 * id: ROLE_LOGOUT
 * doc: 角色登出SDK
 */
public class RoleLogoutEvent extends EventImpl {

	private RoleLogoutEvent(){ super();}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private RoleLogoutEvent instance = new RoleLogoutEvent();
		private Event.Builder eventBuilder = Event.builder();
		/**
		 * Must stay declared after eventBuilder, because field initializers run in textual order
		 * and this one calls eventBuilder.
		 */
		private KVPair.Builder kvs = eventBuilder.withKVS();

		private Builder() {
			// Every event starts with the MAC address from Utils as umid and this class's simple
			// name as category; umid can still be passed again through its setter.
			eventBuilder.umid(Utils.getMACAddress()).category(RoleLogoutEvent.class.getSimpleName());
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
		 * 登出角色名称
		 *
		 * @param rlnm 登出角色名称
		 */
		public Builder roleName(String rlnm) {
			return kv("rlnm", rlnm);
		}

		/**
		 * 角色所在game_server_id
		 *
		 * @param gsid 角色所在game_server_id
		 */
		public Builder gameServerId(String gsid) {
			return kv("gsid", gsid);
		}
		/**
		 * 角色id
		 *
		 * @param rlid 角色id
		 */
		public Builder roleId(String rlid) {
			return kv("rlid", rlid);
		}
		/**
		 * 运营者游戏中台服务器ID
		 *
		 * @param gpid 运营者游戏中台服务器ID
		 */
		public Builder gamePlatformId(String gpid) {
			return kv("gpid", gpid);
		}

		/**
		 * 状态
		 *
		 * @param sts 状态
		 */
		public Builder status(String sts) {
			return kv("sts", sts);
		}


		public RoleLogoutEvent build() {
			this.kvs.end();
			Event ev = eventBuilder.build();
			Utils.checkUserId(ev);
			// The table pairs four of the five keys with readable names; sts, set by status, is
			// left out.
			Utils.check(ev, KVPair.builder()
				.withKV("rlnm", "role_name")
				.withKV("gsid", "game_server_id")
				.withKV("rlid", "role_id")
				.withKV("gpid", "game_platform_id")
				.build());
			// Repeated build calls return the same object, with its event replaced by the newly
			// built Event.
			this.instance.event = ev;
			return this.instance;
		}
	}

}

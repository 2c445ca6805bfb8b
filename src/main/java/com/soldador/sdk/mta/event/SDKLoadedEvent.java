/*
 * Builds an SDK-loaded event. The nested Builder sends the common identity fields to an
 * Event.Builder and stores device and app details as short-keyed string pairs in that builder's
 * key-value section. build ends that section, builds the Event, passes it to Utils.check with a
 * table pairing eight keys with readable names, and attaches it to the instance created with the
 * builder. Unlike the role-logout and user-agreement builders, this build never calls
 * Utils.checkUserId.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * <pre>
 * id: SDK_LOADED
 * doc: SDK加载完成
 */
public class SDKLoadedEvent extends EventImpl {

	private SDKLoadedEvent(){ super();}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private SDKLoadedEvent instance = new SDKLoadedEvent();
		private Event.Builder eventBuilder = Event.builder();
		/**
		 * Relies on eventBuilder already being set, which Java guarantees only because that field
		 * is declared above this one; if the order were swapped, eventBuilder would still be null
		 * here and this call would throw a NullPointerException.
		 */
		private KVPair.Builder kvs = eventBuilder.withKVS();

		private Builder() {
			// Defaults umid to Utils.getMACAddress() and category to "SDKLoadedEvent", the simple
			// class name.
			eventBuilder.umid(Utils.getMACAddress()).category(SDKLoadedEvent.class.getSimpleName());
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
		
		/**
		 * Private, so keys can only enter through the named setters below, and each of those
		 * returns this for chaining.
		 */
		private Builder kv(String k, String v) {
			kvs.withKV(k, v);
			return this;
		}

		/**
		 * 应用名称
		 *
		 * @param appn 应用名称
		 */
		public Builder appName(String appn) {
			return kv("appn", appn);
		}

		/**
		 * 广告标识码
		 *
		 * @param adcd 广告标识码
		 */
		public Builder adCode(String adcd) {
			return kv("adcd", adcd);
		}

		/**
		 * GoogleAD ID 手机为TRUE 其他为FALSE
		 *
		 * @param ggad GoogleAD ID 手机为TRUE 其他为FALSE
		 */
		public Builder googleAd(String ggad) {
			return kv("ggad", ggad);
		}

		public Builder language(String lang) {
			return kv("lang", lang);
		}

		/**
		 * 客户端OS类型 Android和IOS
		 *
		 * @param ostp 客户端OS类型 Android和IOS
		 */
		public Builder clientOsType(String ostp) {
			return kv("ostp", ostp);
		}

		/**
		 * 移动应用包名
		 *
		 * @param apkn 移动应用包名
		 */
		public Builder appPackageName(String apkn) {
			return kv("apkn", apkn);
		}

		/**
		 * 应用版本
		 *
		 * @param appv 应用版本
		 */
		public Builder appVer(String appv) {
			return kv("appv", appv);
		}

		/**
		 * 安卓机IMEI 苹果机不存
		 *
		 * @param imei 安卓机IMEI 苹果机不存
		 */
		public Builder imei(String imei) {
			return kv("imei", imei);
		}

		/**
		 * 安卓机OAID
		 *
		 * @param oaid 安卓机OAID
		 */
		public Builder oaid(String oaid) {
			return kv("oaid", oaid);
		}

		/**
		 * SDK版本号
		 *
		 * @param sdkv SDK版本号
		 */
		public Builder sdkVer(String sdkv) {
			return kv("sdkv", sdkv);
		}

		

		public Builder clientChannelName(String clnm) {
			return kv("clnm", clnm);
		}

		/**
		 * MAC 地址
		 *
		 * @param mac MAC 地址
		 */
		public Builder mac(String mac) {
			return kv("mac", mac);
		}

		/**
		 * 状态
		 *
		 * @param sts 状态
		 */
		public Builder status(String sts) {
			return kv("sts", sts);
		}

		public Builder ua(String ua) {
			return kv("ua", ua);
		}

		public Builder deviceModel(String deml) {
			return kv("deml", deml);
		}

		public SDKLoadedEvent build() {
			this.kvs.end();
			Event ev = eventBuilder.build();
			// The table pairs appn, adcd, ostp, apkn, appv, sdkv, clnm and mac with readable
			// names; ggad, lang, imei, oaid, sts, ua and deml have setters here but are left out
			// of it.
			Utils.check(ev, KVPair.builder()
				.withKV("appn", "app_name")
				.withKV("adcd", "ad_code")
				.withKV("ostp", "client_os_type")
				.withKV("apkn", "app_package_name")
				.withKV("appv", "app_ver")
				.withKV("sdkv", "sdk_ver")
				.withKV("clnm", "client_channel_name")
				.withKV("mac", "mac")
				.build());
			this.instance.event = ev;
			// Repeated build calls return the same object, with its event replaced by the new
			// Event each time.
			return this.instance;
		}
	}

}

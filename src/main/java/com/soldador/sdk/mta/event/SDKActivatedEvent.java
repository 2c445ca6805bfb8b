package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * <pre>
 * id: SDK_ACTIVATED
 * doc: SDK激活-激活后首次启动（包括升级激活）
 */
public class SDKActivatedEvent extends EventImpl {

	/**
	 * Private, so instances come only from Builder.build().
	 */
	private SDKActivatedEvent(){ super();}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private SDKActivatedEvent instance = new SDKActivatedEvent();
		private Event.Builder eventBuilder = Event.builder();
		/**
		 * Must follow eventBuilder, because initializers run in textual order and withKVS() is
		 * called on eventBuilder.
		 */
		private KVPair.Builder kvs = eventBuilder.withKVS();

		private Builder() {
			// The category comes from the simple class name. It is the only thing that sets this
			// event apart from SDKActivatedAfterEvent, whose setters and check list are the same.
			// umid defaults to the MAC address.
			eventBuilder.umid(Utils.getMACAddress()).category(SDKActivatedEvent.class.getSimpleName());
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
		 * Private, so only the named setters add pairs, each with its own fixed short key.
		 */
		private Builder kv(String k, String v) {
			kvs.withKV(k, v);
			return this;
		}

		/**
		 * 连接的wifi
		 *
		 * @param wfsd 连接的wifi
		 */
		public Builder wifiSsid(String wfsd) {
			return kv("wfsd", wfsd);
		}

		/**
		 * 目标产品
		 *
		 * @param prod 目标产品
		 */
		public Builder product(String prod) {
			return kv("prod", prod);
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
		 * GoogleAD ID 手机为TRUE ，其他为FALSE
		 *
		 * @param ggad GoogleAD ID 手机为TRUE ，其他为FALSE
		 */
		public Builder googleAd(String ggad) {
			return kv("ggad", ggad);
		}

		/**
		 * 语言
		 *
		 * @param lang 语言
		 */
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
		 * 时区
		 *
		 * @param tmzn 时区
		 */
		public Builder timezone(String tmzn) {
			return kv("tmzn", tmzn);
		}

		/**
		 * 时间
		 *
		 * @param dtm 时间
		 */
		public Builder dtime(String dtm) {
			return kv("dtm", dtm);
		}

		/**
		 * 显示
		 *
		 * @param disp 显示
		 */
		public Builder display(String disp) {
			return kv("disp", disp);
		}

		/**
		 * 运营商
		 *
		 * @param isp 运营商
		 */
		public Builder isp(String isp) {
			return kv("isp", isp);
		}

		/**
		 * CPU
		 *
		 * @param cpu CPU
		 */
		public Builder cpu(String cpu) {
			return kv("cpu", cpu);
		}

		/**
		 * 版本
		 *
		 * @param ver 版本
		 */
		public Builder version(String ver) {
			return kv("ver", ver);
		}

		

		/**
		 * "clnm" is one of the keys passed to Utils.check in build().
		 */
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
		 * 应用名称
		 *
		 * @param appn 应用名称
		 */
		public Builder appName(String appn) {
			return kv("appn", appn);
		}

		/**
		 * 网络模式
		 *
		 * @param netm 网络模式
		 */
		public Builder netMode(String netm) {
			return kv("netm", netm);
		}

		/**
		 * ipv4
		 *
		 * @param ipv4 ipv4
		 */
		public Builder ipv4(String ipv4) {
			return kv("ipv4", ipv4);
		}

		/**
		 * ipv6
		 *
		 * @param ipv6 ipv6
		 */
		public Builder ipv6(String ipv6) {
			return kv("ipv6", ipv6);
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
		 * 安卓机IMEI，苹果机不存
		 *
		 * @param imei 安卓机IMEI，苹果机不存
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
		 * 机型
		 *
		 * @param modl 机型
		 */
		public Builder model(String modl) {
			return kv("modl", modl);
		}

		/**
		 * SDK版本号
		 *
		 * @param sdkv SDK版本号
		 */
		public Builder sdkVer(String sdkv) {
			return kv("sdkv", sdkv);
		}

		public Builder ua(String ua) {
			return kv("ua", ua);
		}

		public Builder deviceModel(String deml) {
			return kv("deml", deml);
		}

		public Builder androidId(String adid) {
			return kv("adid", adid);
		}

		public Builder androidSerial(String asal) {
			return kv("asal", asal);
		}

		public Builder androidUuid(String auid) {
			return kv("auid", auid);
		}

		public Builder androidBoard(String abod) {
			return kv("abod", abod);
		}

		public Builder androidBrand(String abrd) {
			return kv("abrd", abrd);
		}

		public Builder androidDevice(String adce) {
			return kv("adce", adce);
		}

		public Builder androidHardware(String awre) {
			return kv("awre", awre);
		}

		public SDKActivatedEvent build() {
			// Closes the key/value section before eventBuilder.build(), so the pairs are part of
			// the built event.
			this.kvs.end();
			Event ev = eventBuilder.build();
			// Fourteen keys, each paired with its long field name. Keys set by other setters, such
			// as wfsd, imei, oaid, ua and the android keys, are not listed. Keep each key equal to
			// its setter's string. No user id check is made here.
			Utils.check(ev, KVPair.builder()
				.withKV("prod", "product")
				.withKV("adcd", "ad_code")
				.withKV("ostp", "client_os_type")
				.withKV("apkn", "app_package_name")
				.withKV("dtm", "dtime")
				.withKV("isp", "isp")
				.withKV("cpu", "cpu")
				.withKV("ver", "version")
				.withKV("clnm", "client_channel_name")
				.withKV("mac", "mac")
				.withKV("appn", "app_name")
				.withKV("appv", "app_ver")
				.withKV("modl", "model")
				.withKV("sdkv", "sdk_ver")
				.build());
			// build() always hands back the one instance held by this builder, with its event
			// replaced.
			this.instance.event = ev;
			return this.instance;
		}
	}

}

package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 付费
 *
 */
public class PaidEvent extends EventImpl {

    /**
     * Only the nested Builder creates instances, so every event reaches callers through build()
     * with its event field set.
     */
    private PaidEvent() {}

    /**
     * 创建PaidEventBuilder
     * @return PaidEventBuilder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * PaidEvent的builder
     */
    public static class Builder {

        private PaidEvent instance;
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder() {
        	instance = new PaidEvent();
        	eventBuilder = Event.builder();
        	kvs = eventBuilder.withKVS();

            // The umid defaults to the MAC address from Utils, and the category is the simple
            // class name, "PaidEvent". Renaming the class changes the category string.
            eventBuilder.umid(Utils.getMACAddress()).category(PaidEvent.class.getSimpleName());
        }

        public Builder label(String label) {
            eventBuilder.label(label);
            return this;
        }

        public Builder clientId(String clientId) {
            eventBuilder.clientId(clientId);
            return this;
        }

        /**
         * The constructor has already set the MAC-address umid, so this call replaces that
         * default.
         */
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
	     * Every field setter below writes through here under a fixed short key. The check in
	     * build() matches the key, not the method name.
	     */
	    private Builder kv(String key, String value) {
	    	kvs.withKV(key, value);
	    	return this;
	    }

        /**
         * OrderId(*)
         * 付费
         * @param orderId OrderId(*)
         * @return PaidEvent.Builder
         */
        public Builder orderId(String orderId) {
        	return kv("orid", orderId);
        }
        /**
         * ChannelOrderId
         * 付费
         * @param channelOrderId ChannelOrderId
         * @return PaidEvent.Builder
         */
        public Builder channelOrderId(String channelOrderId) {
        	return kv("crid", channelOrderId);
        }
        /**
         * ShoppeId
         * 付费
         * @param shoppeId ShoppeId
         * @return PaidEvent.Builder
         */
        public Builder shoppeId(String shoppeId) {
        	return kv("spid", shoppeId);
        }
        /**
         * PayChannel(*)
         * 付费
         * @param payChannel PayChannel(*)
         * @return PaidEvent.Builder
         */
        public Builder payChannel(String payChannel) {
        	return kv("pycl", payChannel);
        }
        /**
         * PayWay
         * 付费
         * @param payWay PayWay
         * @return PaidEvent.Builder
         */
        public Builder payWay(String payWay) {
        	return kv("pywy", payWay);
        }
        /**
         * Payee
         * 付费
         * @param payee Payee
         * @return PaidEvent.Builder
         */
        public Builder payee(String payee) {
        	return kv("pyee", payee);
        }
        /**
         * IsVerified(*)
         * 付费
         * @param isVerified IsVerified(*)
         * @return PaidEvent.Builder
         */
        public Builder isVerified(String isVerified) {
        	return kv("isve", isVerified);
        }
        /**
         * Ttg
         * 付费
         * @param ttg Ttg
         * @return PaidEvent.Builder
         */
        public Builder ttg(String ttg) {
        	return kv("ttg", ttg);
        }
        /**
         * DeveloperPayload
         * 付费
         * @param developerPayload DeveloperPayload
         * @return PaidEvent.Builder
         */
        public Builder developerPayload(String developerPayload) {
        	return kv("devp", developerPayload);
        }
        /**
         * ItemId(*)
         * 付费
         * @param itemId ItemId(*)
         * @return PaidEvent.Builder
         */
        public Builder itemId(String itemId) {
        	return kv("imid", itemId);
        }
        /**
         * ServerId(*)
         * 付费
         * @param serverId ServerId(*)
         * @return PaidEvent.Builder
         */
        public Builder serverId(String serverId) {
        	return kv("seid", serverId);
        }
        /**
         * ServerName
         * 付费
         * @param serverName ServerName
         * @return PaidEvent.Builder
         */
        public Builder serverName(String serverName) {
        	return kv("senm", serverName);
        }
        /**
         * RegionId(*)
         * 付费
         * @param regionId RegionId(*)
         * @return PaidEvent.Builder
         */
        public Builder regionId(String regionId) {
        	return kv("reid", regionId);
        }
        /**
         * RegionName
         * 付费
         * @param regionName RegionName
         * @return PaidEvent.Builder
         */
        public Builder regionName(String regionName) {
        	return kv("renm", regionName);
        }
        /**
         * RoleId(*)
         * 付费
         * @param roleId RoleId(*)
         * @return PaidEvent.Builder
         */
        public Builder roleId(String roleId) {
        	return kv("rlid", roleId);
        }
        /**
         * RoleName
         * 付费
         * @param roleName RoleName
         * @return PaidEvent.Builder
         */
        public Builder roleName(String roleName) {
        	return kv("rlnm", roleName);
        }
        /**
         * CardNo
         * 付费
         * @param cardNo CardNo
         * @return PaidEvent.Builder
         */
        public Builder cardNo(String cardNo) {
        	return kv("card", cardNo);
        }
        /**
         * VariantId
         * 付费
         * @param variantId VariantId
         * @return PaidEvent.Builder
         */
        public Builder variantId(String variantId) {
        	return kv("vrid", variantId);
        }
        /**
         * ProductId
         * 付费
         * @param productId ProductId
         * @return PaidEvent.Builder
         */
        public Builder productId(String productId) {
        	return kv("prid", productId);
        }
        /**
         * Price(*)
         * 付费
         * @param price Price(*)
         * @return PaidEvent.Builder
         */
        public Builder price(String price) {
        	// Price, quantity and ruby quantity all arrive as strings. The caller formats the
        	// numbers, and nothing in this builder parses or range-checks them.
        	return kv("pric", price);
        }
        /**
         * Quantity(*)
         * 付费
         * @param quantity Quantity(*)
         * @return PaidEvent.Builder
         */
        public Builder quantity(String quantity) {
        	return kv("quti", quantity);
        }
        /**
         * RubyQuantity(*)
         * 付费
         * @param rubyQuantity RubyQuantity(*)
         * @return PaidEvent.Builder
         */
        public Builder rubyQuantity(String rubyQuantity) {
        	return kv("rqut", rubyQuantity);
        }
        /**
         * Currency
         * 付费
         * @param currency Currency
         * @return PaidEvent.Builder
         */
        public Builder currency(String currency) {
        	return kv("crcy", currency);
        }
        /**
         * Result(*)
         * 付费
         * @param result Result(*)
         * @return PaidEvent.Builder
         */
        public Builder result(String result) {
        	return kv("rslt", result);
        }
        /**
         * PaidAt(*)
         * 付费
         * @param paidAt PaidAt(*)
         * @return PaidEvent.Builder
         */
        public Builder paidAt(String paidAt) {
        	// paidAt is also a plain string, and this builder enforces no time format.
        	return kv("pdat", paidAt);
        }
	    /**
         * build()方法，返回当前PaidEventBuilder的值
         * @return PaidEvent
         */
        public PaidEvent build() {
        	// The key-value list is closed before eventBuilder.build(), the same order every event
        	// builder here uses.
        	kvs.end();
        	
        	Event e = eventBuilder.build();
        	Utils.checkUserId(e);
        	// These twelve pairs map each key whose setter is marked (*) to its long name, from
        	// "orid" to "order_id" through "pdat" to "paid_at". Optional keys such as "crid",
        	// "card" or "crcy" are not listed. Adding a required field means adding both a setter
        	// and a pair here, with the same short key.
        	Utils.check(e, KVPair.builder()
		    	 .withKV("orid", "order_id")
		    	 .withKV("pycl", "pay_channel")
		    	 .withKV("isve", "is_verified")
		    	 .withKV("imid", "item_id")
		    	 .withKV("seid", "server_id")
		    	 .withKV("reid", "region_id")
		    	 .withKV("rlid", "role_id")
		    	 .withKV("pric", "price")
		    	 .withKV("quti", "quantity")
		    	 .withKV("rqut", "ruby_quantity")
		    	 .withKV("rslt", "result")
		    	 .withKV("pdat", "paid_at")
		    	 .build()
        	);

        	// The instance is made once in the constructor, so repeated build() calls return the
        	// same object with its event replaced.
        	instance.event = e;
            return instance;
        }
    }
}

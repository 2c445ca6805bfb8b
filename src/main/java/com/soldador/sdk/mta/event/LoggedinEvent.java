/*
 * Builds a login event from a shared Event.Builder. Identity and channel setters write to the
 * Event.Builder, and fifteen client and device fields go through the private kv helper into the
 * key-value list the Event.Builder provides. build() closes the list, builds the Event, calls
 * Utils.checkUserId, and passes Utils.check six required short keys before storing the event in
 * the instance created with the builder.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

import java.util.List;

public class LoggedinEvent extends EventImpl {

    private LoggedinEvent () {
        super();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private LoggedinEvent instance;
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder () {
            // Created up front and returned by build() once its event field is set.
            instance = new LoggedinEvent();
            eventBuilder = Event.builder();
            kvs = eventBuilder.withKVS();
            // Default umid comes from Utils.getMACAddress(); category becomes LoggedinEvent.
            eventBuilder.umid(Utils.getMACAddress())
                    .category(LoggedinEvent.class.getSimpleName());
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

        /**
         * Sets only the event builder's channel name; the required clnm key is written by
         * clientChannelName() instead.
         */
        public Builder channelName(String channelName) {
            eventBuilder.channelName(channelName);
            return this;
        }

        private Builder kv(String k, String v) {
            kvs.withKV(k, v);
            return this;
        }

        public Builder adCode(String adCode) {
            return kv("adcd", adCode);
        }

        public Builder googleAd(String googleAd) {
            return kv("ggad", googleAd);
        }

        public Builder language(String language) {
            return kv("lang", language);
        }

        public Builder clientOsType(String clientOsType) {
            return kv("ostp", clientOsType);
        }

        public Builder userSource(String userSource) {
            return kv("usrc", userSource);
        }

        public Builder appVer(String appVer) {
            return kv("appv", appVer);
        }

        public Builder imei(String imei) {
            return kv("imei", imei);
        }

        public Builder oaid(String oaid) {
            return kv("oaid", oaid);
        }

        public Builder clientChannelName(String clientChannelName) {
            return kv("clnm", clientChannelName);
        }

        /**
         * Stored under the mac key, separate from the umid that the constructor seeds from
         * Utils.getMACAddress().
         */
        public Builder mac(String mac) {
            return kv("mac", mac);
        }

        public Builder status(String status) {
            return kv("sts", status);
        }

        public Builder ua(String ua) {
            return kv("ua", ua);
        }

        public Builder deviceModel(String deviceModel) {
            return kv("deml", deviceModel);
        }

        public Builder gamePlatformId(String gamePlatformId) {
            return kv("gpid", gamePlatformId);
        }

        public Builder gamePlatformName(String gamePlatformName) {
            return kv("gpnm", gamePlatformName);
        }

        public LoggedinEvent build() {
            // Closing the key-value list must come before eventBuilder.build() so the entries are
            // finished when the Event is made.
            kvs.end();
            Event.Builder builder = eventBuilder;
            Event event = builder.build();
            Utils.checkUserId(event);

            // Six of the fifteen settable keys are required; ggad, lang, imei, oaid, sts, ua,
            // deml, gpid and gpnm are not listed.
            List<KVPair> requiredKvs = KVPair.builder()
                    .withKV("adcd", "ad_code")
                    .withKV("ostp", "client_os_type")
                    .withKV("usrc", "user_source")
                    .withKV("appv", "app_ver")
                    .withKV("clnm", "client_channel_name")
                    .withKV("mac", "mac")
                    .build();

            Utils.check(event, requiredKvs);

            // The same instance comes back from every build() call, with its event replaced.
            instance.event = event;

            return instance;
        }

    }

}

/*
 * Builds a RegisteredEvent, which carries fourteen optional attributes stored as short-keyed pairs
 * next to the common Event fields. The nested Builder presets category to the simple class name
 * and umid to Utils.getMACAddress(). It sends common fields straight to an Event.Builder and sends
 * attribute setters through kv() into the key-value builder taken from it. build() comes last: it
 * ends the pair section, builds the Event, and calls Utils.checkUserId and then Utils.check with
 * six short keys paired with longer names. Only after that does it attach the Event to the
 * wrapper.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

public class RegisteredEvent extends EventImpl {

    private RegisteredEvent() {}

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private RegisteredEvent instance = new RegisteredEvent();
        private Event.Builder eventBuilder = Event.builder();
        private KVPair.Builder kvs;

        private Builder() {
            // Taken before the umid and category calls; every pair from the attribute setters goes
            // into this one builder, which build() later ends.
            kvs = eventBuilder.withKVS();
            eventBuilder.umid(Utils.getMACAddress()).category(RegisteredEvent.class.getSimpleName());
        }

        public Builder label(String value) {
            eventBuilder.label(value);
            return this;
        }

        public Builder clientId(String value) {
            eventBuilder.clientId(value);
            return this;
        }

        public Builder umid(String value) {
            eventBuilder.umid(value);
            return this;
        }

        public Builder userId(String value) {
            eventBuilder.userId(value);
            return this;
        }

        public Builder globalUserId(String value) {
            eventBuilder.globalUserId(value);
            return this;
        }

        public Builder channelId(String value) {
            eventBuilder.channelId(value);
            return this;
        }

        public Builder channelName(String value) {
            eventBuilder.channelName(value);
            return this;
        }

        /**
         * Shared path for the fourteen attribute setters below; each passes its own fixed short
         * key, for example adCode("x") becomes withKV("adcd", "x").
         */
        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        public Builder adCode(String value) {
            return kv("adcd", value);
        }

        public Builder googleAd(String value) {
            return kv("ggad", value);
        }

        public Builder language(String value) {
            return kv("lang", value);
        }

        public Builder clientOsType(String value) {
            return kv("ostp", value);
        }

        public Builder userSource(String value) {
            return kv("usrc", value);
        }

        public Builder registerAt(String value) {
            return kv("rgat", value);
        }

        public Builder imei(String value) {
            return kv("imei", value);
        }

        public Builder oaid(String value) {
            return kv("oaid", value);
        }

        public Builder clientChannelName(String value) {
            return kv("clnm", value);
        }

        /**
         * Stored as the mac pair, separate from umid, which the constructor fills from
         * Utils.getMACAddress() unless umid() is called.
         */
        public Builder mac(String value) {
            return kv("mac", value);
        }

        public Builder ua(String value) {
            return kv("ua", value);
        }

        public Builder deviceModel(String value) {
            return kv("deml", value);
        }

        public Builder gamePlatformId(String value) {
            return kv("gpid", value);
        }

        public Builder gamePlatformName(String value) {
            return kv("gpnm", value);
        }


        public RegisteredEvent build() {
            kvs.end();
            Event event = eventBuilder.build();
            // The user id check runs on the built Event before the pair check, so both calls
            // receive the same finished Event.
            Utils.checkUserId(event);
            // Lists six of the fourteen short keys (adcd, ostp, usrc, rgat, clnm, mac), each with
            // a longer name; ggad, lang, imei, oaid, ua, deml, gpid and gpnm are not in this list.
            Utils.check(
                    event,
                    KVPair.builder()
                            .withKV("adcd", "ad_code")
                            .withKV("ostp", "client_os_type")
                            .withKV("usrc", "user_source")
                            .withKV("rgat", "register_at")
                            .withKV("clnm", "client_channel_name")
                            .withKV("mac", "mac")
                            .build()
            );
            // The Event is attached to the wrapper only after both checks have been called on it.
            instance.event = event;
            return instance;
        }

    }

}

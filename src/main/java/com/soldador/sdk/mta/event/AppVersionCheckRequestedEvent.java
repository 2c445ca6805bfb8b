/*
 * Builds the app version check event, which carries one extra key, "appv", set through appVer().
 * The other setters write common fields straight into the Event.Builder. build() closes the key
 * section, builds the Event, passes it to Utils.check with a one-entry table and returns the
 * instance created with the Builder.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 检测app版本事件
 */
public class AppVersionCheckRequestedEvent extends EventImpl {

    private AppVersionCheckRequestedEvent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private AppVersionCheckRequestedEvent instance = new AppVersionCheckRequestedEvent();

        private Event.Builder eventBuilder = Event.builder();

        /**
         * Relies on eventBuilder being initialised first, which its earlier declaration
         * guarantees.
         */
        private KVPair.Builder kvs = eventBuilder.withKVS();

        private Builder() {
            // Presets umid from Utils.getMACAddress() and sets category to
            // "AppVersionCheckRequestedEvent", so callers only need to supply the fields that
            // differ.
            eventBuilder
                    .umid(Utils.getMACAddress())
                    .category(AppVersionCheckRequestedEvent.class.getSimpleName());
        }


        /**
         * label
         */
        public Builder label(String value) {
            eventBuilder.label(value);
            return this;
        }

        /**
         * clientId
         */
        public Builder clientId(String value) {
            eventBuilder.clientId(value);
            return this;
        }

        /**
         * umid
         */
        public Builder umid(String value) {
            eventBuilder.umid(value);
            return this;
        }

        /**
         * userId
         */
        public Builder userId(String value) {
            eventBuilder.userId(value);
            return this;
        }

        /**
         * globalUserId
         */
        public Builder globalUserId(String value) {
            eventBuilder.globalUserId(value);
            return this;
        }

        /**
         * channelId
         */
        public Builder channelId(String value) {
            eventBuilder.channelId(value);
            return this;
        }

        /**
         * channelName
         */
        public Builder channelName(String value) {
            eventBuilder.channelName(value);
            return this;
        }

        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        /**
         * App版本
         */
        public Builder appVer(String value) {
            // Stored as a string under "appv"; no format is checked in this class.
            return kv("appv", value);
        }

        public AppVersionCheckRequestedEvent build() {
            kvs.end();

            Event e = eventBuilder.build();

            // Unlike the logout, checkout and background events, this one makes no
            // Utils.checkUserId call, so the built event is passed only to Utils.check with the
            // "appv" table.
            Utils.check(e, KVPair.builder()
                    .withKV("appv", "app_ver")
                    .build());

            instance.event = e;
            return instance;
        }
    }
}

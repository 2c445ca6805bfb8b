/*
 * Assembles a union-membership-change event through a chained builder that shares one
 * Event.Builder. Identity and channel setters write to that Event.Builder, and the union, game,
 * role and status setters go through the private kv helper into a key-value list the Event.Builder
 * handed out. build() closes that list, builds the Event, calls Utils.checkUserId, and passes
 * Utils.check seven required short keys before storing the event in the instance created up front.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

import java.util.List;

public class GameUnionMembershipChangedEvent extends EventImpl {

    /**
     * Private, so only the nested Builder creates instances.
     */
    private GameUnionMembershipChangedEvent () {
        super();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Created once in the Builder constructor; build() fills its event field and returns this
         * same object on every call.
         */
        private GameUnionMembershipChangedEvent instance;
        private Event.Builder eventBuilder;
        private KVPair.Builder kvs;

        private Builder () {
            instance = new GameUnionMembershipChangedEvent();
            eventBuilder = Event.builder();
            // The key-value list comes from the event builder itself, so entries added through
            // kv() become part of the Event that build() produces.
            kvs = eventBuilder.withKVS();
            eventBuilder.umid(Utils.getMACAddress())
                    .category(GameUnionMembershipChangedEvent.class.getSimpleName());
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

        private Builder kv(String k, String v) {
            kvs.withKV(k, v);
            return this;
        }

        public Builder gameId(String gameId) {
            return kv("gmid", gameId);
        }

        /**
         * Writes the name twice: onto the event builder, and as key clnm, which the required list
         * in build() names.
         */
        public Builder channelName(String channelName) {
            eventBuilder.channelName(channelName);
            return kv("clnm", channelName);
        }

        public Builder unionId(String unionId) {
            return kv("unid", unionId);
        }

        public Builder unionServerId(String unionServerId) {
            return kv("unsid", unionServerId);
        }

        public Builder unionName(String unionName) {
            return kv("unnm", unionName);
        }

        public Builder roleId(String roleId) {
            return kv("rlid", roleId);
        }

        public Builder status(String status) {
            return kv("sts", status);
        }

        public GameUnionMembershipChangedEvent build() {
            // Closes the key-value list before the Event is built; every build() in these files
            // keeps this order.
            kvs.end();
            Event.Builder builder = eventBuilder;
            Event event = builder.build();
            Utils.checkUserId(event);

            // Each pair matches a short key written by a setter with a readable name, for example
            // gmid with game_id.
            List<KVPair> requiredKvs = KVPair.builder()
                    .withKV("gmid", "game_id")
                    .withKV("clnm", "channel_name")
                    .withKV("rlid", "role_id")
                    .withKV("unid", "union_id")
                    .withKV("unsid", "union_server_id")
                    .withKV("unnm", "union_name")
                    .withKV("sts", "status")
                    .build();
            Utils.check(event, requiredKvs);

            instance.event = event;
            return instance;
        }

    }

}

/*
 * Holds one tracking event as string fields plus optional extra key/value pairs, created only
 * through the nested Builder because the constructor is private. Builder setters write into a
 * single Event; withKVS passes control to a KVPair.Builder whose end() appends the pairs and
 * returns to this Builder. build() validates through Utils.check, then stamps a uuid and a
 * creation time.
 */
package com.soldador.sdk.mta.event.internal;

import java.util.ArrayList;
import java.util.List;

public class Event {

    /**
     * 唯一编号
     */
    private String uuid;
    /**
     * 事件标识
     */
    private String category;
    /**
     * 事件名称
     */
    private String label;
    /**
     * 事件日期
     */
    private String createdAt;
    /**
     * 客户端ID
     */
    private String clientId;
    private String umid;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 全局用户ID
     */
    private String globalUserId;
    /**
     * 渠道Id
     */
    private String channelId;
    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * 附加字段
     */
    private List<KVPair> kvs;

    private Event(){

    }

    public String getUuid() {
        return uuid;
    }

    public String getCategory() {
        return category;
    }


    public String getLabel() {
        return label;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getClientId() {
        return clientId;
    }

    public String getUmid() {
        return umid;
    }

    public String getUserId() {
        return userId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getGlobalUserId() {
        return globalUserId;
    }

    /**
     * Returns a copy so callers cannot change this event's list; null stays null rather than
     * becoming an empty list.
     */
    public List<KVPair> getKvs(){
        if(kvs == null){
            return null;
        }
        return new ArrayList<>(kvs);
    }
    /**
     * Returns the first matching pair's value, so with duplicate keys the earliest added wins; no
     * match gives null, and a null key throws once kvs has entries.
     */
    public String getValue(String key) {
        if(kvs == null || kvs.isEmpty()){
            return null;
        }
        for (KVPair pair : kvs) {
            if (key.equals(pair.getKey())) {
                return pair.getValue();
            }
        }
        return null;
    }

    public String toJson() {
        return Utils.toJsonString(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * build() returns this same object, so setters called afterwards still change the Event
         * already handed out.
         */
        private Event instance;

        private Builder() {
            instance = new Event();
        }

        public Builder category(String category) {
            instance.category = category;
            return this;
        }
        public Builder label(String label) {
            instance.label = label;
            return this;
        }

        public Builder clientId(String clientId) {
            instance.clientId = clientId;
            return this;
        }


        public Builder umid(String umid) {
            instance.umid = umid;
            return this;
        }

        public Builder userId(String userId) {
            instance.userId = userId;
            return this;
        }

        public Builder channelId(String channelId) {
            instance.channelId = channelId;
            return this;
        }

        public Builder channelName(String channelName) {
            instance.channelName = channelName;
            return this;
        }

        public Builder globalUserId(String globalUserId) {
            instance.globalUserId = globalUserId;
            return this;
        }

        /**
         * 设置多个键值对
         * @return
         */
        public KVPair.Builder withKVS() {
            // Created even if no pairs follow, which leaves kvs empty rather than null.
            if (instance.kvs == null) {
                instance.kvs = new ArrayList<>();
            }
            // Pairs reach the event only when end() is called on the returned builder; calling
            // withKVS again adds to the earlier pairs instead of replacing them.
            return new KVPair.Builder(this, new ICallback<List<KVPair>>() {
                @Override
                public void accept(List<KVPair> list) {
                    instance.kvs.addAll(list);
                }
            });
        }



        public Event build() {
            // Validation runs before uuid and createdAt are set, so it cannot rely on them.
            Utils.check(instance);
            instance.uuid = Utils.getUUID();
            instance.createdAt = Utils.getCurrentDateTimeStr();
            return instance;
        }
    }
}

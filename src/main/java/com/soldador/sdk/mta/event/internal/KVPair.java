/*
 * A key/value pair with no setters, so its fields are set only by its Builder. The Builder works
 * standalone, where build() returns its own live list, or nested under Event.Builder, where end()
 * passes the list to the callback and returns the parent builder.
 */
package com.soldador.sdk.mta.event.internal;

import java.util.LinkedList;
import java.util.List;

public class KVPair {
    private String key;
    private String value;

    private KVPair(){

    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public static Builder builder() {
        return new KVPair.Builder();
    }

    public static class Builder {
        /**
         * Keeps duplicates and insertion order; nothing here rejects null or blank keys.
         */
        private List<KVPair> kvPairList = new LinkedList<>();
        private Event.Builder parentBuilder;
        private ICallback<List<KVPair>> callback;
        private Builder(){

        }

        public Builder(Event.Builder parentBuilder, ICallback<List<KVPair>> callback) {
            this.parentBuilder = parentBuilder;
            this.callback = callback;
        }


        public Builder withKV(String key, String value) {
            KVPair pair = new KVPair();
            pair.key = key;
            pair.value = value;
            this.kvPairList.add(pair);
            return this;
        }

        /**
         * With the private constructor used by KVPair.builder(), both callback and parent are
         * null, so this returns null.
         */
        public Event.Builder end(){
            if(callback == null) {
                return parentBuilder;
            }
            callback.accept(kvPairList);
            return parentBuilder;
        }

        public List<KVPair> build(){
            return kvPairList;
        }



    }
}

/*
 * Holds the server's SDK settings as a list of key/value items, each with its own enabled flag.
 */
package com.soldador.sdk.bean.sdksettings;

import com.soldador.sdk.supper.inter.bean.Bean;

import java.util.List;

/**
 * The server's SDK settings: {"items":[{"item_key":..,"item_value":..,"enabled":..}]}.
 */
public class SdkSettingConfigBean extends Bean {

    /**
     * This is null when no items were set.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One setting. The key and value are both strings, so callers convert the value themselves.
     */
    public static class ItemsBean {

        private String item_key;
        private String item_value;
        /**
         * This is false when no value was set.
         */
        private boolean enabled;

        public String getItem_key() {
            return item_key;
        }

        public String getItem_value() {
            return item_value;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}

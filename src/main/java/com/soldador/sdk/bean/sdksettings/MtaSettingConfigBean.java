/*
 * Holds the event categories returned by mta-track/settings, one PartsBean per category.
 */
package com.soldador.sdk.bean.sdksettings;

import com.soldador.sdk.supper.inter.bean.Bean;

import java.util.List;

/**
 * Reply of mta-track/settings: the event categories to collect, {"parts":[{"category":"..."}]}.
 */
public class MtaSettingConfigBean extends Bean {

    /**
     * This is null when no parts were set.
     */
    private List<PartsBean> parts;

    public List<PartsBean> getParts() {
        return parts;
    }

    /**
     * Each part carries only its category name.
     */
    public static class PartsBean extends Bean {

        private String category;

        public String getCategory() {
            return category;
        }
    }
}

/*
 * Answers per-key enable flags and string values from the settings JSON returned by
 * Plugins.getData().getSettings(). Both methods parse that JSON on first use into one shared bean
 * and then scan its item list in order.
 */
package com.soldador.sdk.config;

import com.soldador.sdk.bean.sdksettings.SdkSettingConfigBean;
import com.soldador.sdk.gson.GsonUtils;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.config.ISettingsConfigAdapter;

import java.util.List;

public class SettingsConfigImpl extends ISettingsConfigAdapter {

    /**
     * Filled lazily by whichever method runs first and never refreshed once non-null, so settings
     * that change after the first successful parse are not seen here.
     */
    private SdkSettingConfigBean channelSettingsBean;

    @Override
    public boolean checkEnable(String key) {
        if (channelSettingsBean == null) {
            if (Plugins.getData().getSettings() == null) {
                // With no settings text, every key counts as enabled and nothing is cached, so the
                // next call tries again.
                return true;
            }
            channelSettingsBean = GsonUtils.fromJson(Plugins.getData().getSettings(), SdkSettingConfigBean.class);
        }
        if (channelSettingsBean != null) {
            List<SdkSettingConfigBean.ItemsBean> itemsBeans = channelSettingsBean.getItems();
            if (itemsBeans != null) {
                for (SdkSettingConfigBean.ItemsBean itemsBean : itemsBeans) {
                    // The first item with a matching key decides; later duplicates are ignored,
                    // and a key with no item falls through to true.
                    if (itemsBean.getItem_key().equals(key)) {
                        return itemsBean.isEnabled();
                    }
                }
            }
        }
        return true;
    }

    @Override
    public String getValues(String key) {
        if (channelSettingsBean == null) {

            if (Plugins.getData().getSettings() == null) {
                // Null comes back for missing settings, a parse that yields null, or a key with no
                // matching item.
                return null;
            }

            channelSettingsBean = GsonUtils.fromJson(Plugins.getData().getSettings(), SdkSettingConfigBean.class);
        }
        if (channelSettingsBean != null) {
            List<SdkSettingConfigBean.ItemsBean> itemsBeans = channelSettingsBean.getItems();
            if (itemsBeans != null) {
                for (SdkSettingConfigBean.ItemsBean itemsBean : itemsBeans) {
                    if (itemsBean.getItem_key().equals(key)) {
                        return itemsBean.getItem_value();
                    }
                }
            }
        }
        return null;
    }
}

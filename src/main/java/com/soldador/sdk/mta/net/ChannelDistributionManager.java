/*
 * Builds, once per process, a list of IMTA implementations by loading each class named in
 * __CHANNEL__CLASSPATH__._CLASSPATHS_ through reflection, then reads an asset properties file into
 * SDKParams. The first getInstance call runs the constructor, so
 * Plugins.getData().getApplication() must already be usable by then. Both list getters hand out
 * the same static list, not a copy.
 */
package com.soldador.sdk.mta.net;

import android.util.Log;

import com.soldador.sdk.mta.firmware.__CHANNEL__CLASSPATH__;
import com.soldador.sdk.mta.imta.inter.IMTA;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.ApkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description:   渠道分发管理器
 */

public class ChannelDistributionManager {
    private static final String TAG = "ChannelDistributionMana";
    /**
     * Being volatile lets the unlocked check in getInstance see only a fully built instance.
     */
    private static volatile ChannelDistributionManager channelDistributionManager;
    /**
     * Static and cleared in the constructor, then filled in classpath order.
     */
    private static List<IMTA> IMTAS;
    private SDKParams developInfo;

    private ChannelDistributionManager() {
        if (IMTAS == null)
            IMTAS = new ArrayList<>();
        IMTAS.clear();
        StringBuilder logErrors = new StringBuilder();
        // A failing entry is logged and skipped, so with three classpaths where the second is
        // missing the list holds the first and third; a class that is not an IMTA fails the cast
        // below and is logged the same way.
        for (String channelClasspath : __CHANNEL__CLASSPATH__._CLASSPATHS_
                ) {
            try {

                Class channelClass = Class.forName(channelClasspath);
                IMTA imta = ((IMTA) channelClass.newInstance());
                IMTAS.add(imta);
            } catch (Exception ex) {
                logErrors.append(channelClasspath).append(" ").append(ex.getMessage()).append("\n");
            }
        }
        if (logErrors.length() > 0) {
            Log.e(TAG, logErrors.toString());
        }
        Map<String, String> assetsConfig = ApkUtils.getAssetPropConfig(Plugins.getData().getApplication()
                , "soldador_developer_plugins.properties");
        developInfo = new SDKParams(assetsConfig);
    }

    public List<IMTA> getChannelDistributionList() {
        return IMTAS;
    }

    public static ChannelDistributionManager getInstance() {

        if (channelDistributionManager == null) {
            synchronized (ChannelDistributionManager.class) {
                if (channelDistributionManager == null) {
                    channelDistributionManager = new ChannelDistributionManager();
                }
            }
        }
        return channelDistributionManager;
    }

    public List<IMTA> channelDistribution() {
        return IMTAS;
    }

    public SDKParams getDevelopInfo() {
        return developInfo;
    }

    public void setDevelopInfo(SDKParams developInfo) {
        this.developInfo = developInfo;
    }
}

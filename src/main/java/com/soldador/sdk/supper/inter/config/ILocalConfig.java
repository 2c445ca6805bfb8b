package com.soldador.sdk.supper.inter.config;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface ILocalConfig extends ISupper {

    String getValues(String key);

    int getInt(String key);

    /**
     * Keys for getValues and getInt. The two channel keys lack the com.soldador.sdk prefix that the
     * others carry.
     */
    interface K {
        String LAUNCHER_ACTIVITY = "com.soldador.sdk.main.launcher.activity";
        String SCREEN = "com.soldador.sdk.main.launcher.activity.screen";
        String CDN_BASEURL = "com.soldador.sdk.cdn.baseurl";

        String SDK_VERSION = "com.soldador.sdk.version.name";
        String CLIENT_ID = "com.soldador.sdk.client_id";
        String CLIENT_SECRET = "com.soldador.sdk.client_secret";
        String SOLDADOR_CHANNEL = "SOLDADOR_CHANNEL";
        String SOLDADOR_CHANNEL_ID = "SOLDADOR_CHANNEL_ID";
    }
}

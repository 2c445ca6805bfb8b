/*
 * Answers connectivity questions from the active NetworkInfo of ConnectivityManager, looked up
 * afresh on every call through the application that Plugins holds, and opens the wireless settings
 * screen. Each check below treats a missing active network as false, -1 or "NONE", so callers need
 * no null test. Every method needs the application to have been stored at init first.
 */
package com.soldador.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.utils.INetWorkUtils;

/**
 * Network state of the device, read through the application set at init.
 */
public class NetworkUtils implements INetWorkUtils {

    private static final NetworkUtils networkUtils = new NetworkUtils();

    public static NetworkUtils getInstance() {
        return networkUtils;
    }

    @Override
    public NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) Plugins.getData().getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the device has no default network; each caller below tests for that.
        return manager.getActiveNetworkInfo();
    }

    @Override
    public boolean isWifiConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public boolean isAvailable() {
        NetworkInfo info = getActiveNetworkInfo();
        // Available means a connection is possible, not that it is established; isConnected is the
        // stricter test.
        return info != null && info.isAvailable();
    }

    @Override
    public boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A ConnectivityManager.TYPE_* value, -1 without an active network.
     */
    @Override
    public int getNetWorkType() {
        NetworkInfo info = getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }

    /**
     * "WIFI", "4G" on LTE, else the system's name of the network type (e.g. "MOBILE"), or "NONE"
     * without a connected network.
     */
    @Override
    public String getNetWorkTypeName() {
        NetworkInfo info = getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // is4G reads the active network again and is true only for a connected mobile network
        // whose subtype is LTE, so other mobile subtypes fall through to the system type name.
        if (is4G()) {
            return "4G";
        }
        return info.getTypeName();
    }

    @Override
    public boolean is4G() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE
                && info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE;
    }

    @Override
    public void openWirelessSettings() {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // The application context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Plugins.getData().getApplication().startActivity(intent);
    }

    @Override
    public String getNetworkOperatorName() {
        TelephonyManager manager = (TelephonyManager) Plugins.getData().getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The carrier name as the telephony service reports it, read through the same application
        // context.
        return manager.getNetworkOperatorName();
    }
}

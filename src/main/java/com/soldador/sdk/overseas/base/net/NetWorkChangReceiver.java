/*
 * Turns Android network broadcasts into one callback that carries a network type and an
 * availability flag. A listener is set through setNetWorkChange, and onReceive calls nothing until
 * one is set. Wi-Fi state changes are only logged, while connectivity changes are reduced to WIFI
 * or MOBILE and reported as available or not.
 */
package com.soldador.sdk.overseas.base.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

/**
 * 检测网络的广播
 */
public class NetWorkChangReceiver extends BroadcastReceiver {

    public void setNetWorkChange(NetWorkChange netWorkChange) {
        this.netWorkChange = netWorkChange;
    }

    public interface  NetWorkChange{
        void netWorkChange(NETTYPE nettype ,boolean isNetWorkAviable);
    }

    public enum NETTYPE{
        WIFI,MOBILE;
    }

    private NetWorkChange netWorkChange;

    /**
     * Maps a ConnectivityManager type to NETTYPE: TYPE_WIFI gives WIFI, and every other type falls
     * back to MOBILE.
     */
    private NETTYPE getConnectionType(int type ) {

        NETTYPE NETTYPE = com.soldador.sdk.overseas.base.net.NetWorkChangReceiver.NETTYPE.MOBILE;

        if (type == ConnectivityManager.TYPE_MOBILE){
            NETTYPE = com.soldador.sdk.overseas.base.net.NetWorkChangReceiver.NETTYPE.MOBILE;
        }else if (type == ConnectivityManager.TYPE_WIFI){
            NETTYPE = com.soldador.sdk.overseas.base.net.NetWorkChangReceiver.NETTYPE.WIFI;
        }

        return NETTYPE;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // When the state extra is missing, the default passed here, WIFI_STATE_DISABLING, is
            // what gets logged.
            Log.e("TAG","wifiState:" + intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,WifiManager.WIFI_STATE_DISABLING));
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                // Available is reported only for a CONNECTED, available network of Wi-Fi or mobile
                // type; a connected network of any other type produces no callback.
                if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        if (netWorkChange != null){
                            netWorkChange.netWorkChange(getConnectionType(info.getType()),true);
                        }
                    }
                } else {
                    // Any other state is reported as unavailable whatever the type, so a lost
                    // non-Wi-Fi link of another type arrives as MOBILE, false.
                    if (netWorkChange != null){
                        netWorkChange.netWorkChange(getConnectionType(info.getType()),false);
                    }
                }
            }
        }

    }
}

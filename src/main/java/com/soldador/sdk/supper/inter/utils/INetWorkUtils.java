/*
 * Network state queries built on Android's NetworkInfo: connection and Wi-Fi checks, network type
 * as a number and a name, operator name, and opening the system network settings.
 */
package com.soldador.sdk.supper.inter.utils;

import android.net.NetworkInfo;

public interface INetWorkUtils {

    NetworkInfo getActiveNetworkInfo();

    boolean isWifiConnected();
    /**
     * 判断网络是否可用
     */
    boolean isAvailable();

    /**
     * 判断网络是否连接
     */
    boolean isConnected();

    /**
     * 获取当前网络类型
     */
    int getNetWorkType();

    /**
     * 获取当前网络类型名
     */
    String getNetWorkTypeName();

    /**
     * 判断是否是4g网络
     */
    boolean is4G();

    /**
     * 跳转系统的网络设置界面
     */
    void openWirelessSettings();

    String getNetworkOperatorName();

}

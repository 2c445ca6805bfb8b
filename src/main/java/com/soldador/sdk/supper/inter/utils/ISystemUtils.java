package com.soldador.sdk.supper.inter.utils;

/**
 * Device and system facts as text. A value the device does not give comes back as "" or null.
 */
public interface ISystemUtils {

    String adCode();

    String getImei();

    String getUmid();

    String getAndroidId();

    /**
     * Screen size in pixels, "width*height".
     */
    String printResolution();

    String getDisplay();

    String getProduct();

    String getManufacturer();

    String getBrand();

    String getModel();

    String getDevice();

    String getSSID();

    String getCurrentTimeZone();

    String getCurrentLanguage();

    String getCpuAbi();

    String getCpuName();

    String getMac();

    String getOsType();

    String getOSVersion();

    String getIp();

    String getIpV6();

    String getUA();
}

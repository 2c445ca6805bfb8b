package com.soldador.sdk.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.utils.ISystemUtils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Eagerly created singleton that reads device and system facts, through the application set at
 * init where a Context is needed.
 */
public class SystemUtils implements ISystemUtils {

    private static final SystemUtils systemUtils = new SystemUtils();

    public static SystemUtils getInstance() {
        return systemUtils;
    }

    private Context context() {
        return Plugins.getData().getApplication();
    }

    /**
     * The ad code of the package, from the asset sinfo.dat; null when the package has none.
     */
    @Override
    public String adCode() {
        return AdCodeUtils.getAdCode(context());
    }

    /**
     * "" where the system withholds the IMEI (no READ_PHONE_STATE, or API 29 and later).
     */
    @Override
    public String getImei() {
        try {
            TelephonyManager manager = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager.getImei();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    @Override
    public String getUmid() {
        return UMIDUtils.getUmid();
    }

    @Override
    public String getAndroidId() {
        return DeviceIdUtil.getAndroidId(context());
    }

    @Override
    public String printResolution() {
        DisplayMetrics metrics = context().getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    @Override
    public String getDisplay() {
        return Build.DISPLAY;
    }

    @Override
    public String getProduct() {
        return Build.PRODUCT;
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getBrand() {
        return Build.BRAND;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getDevice() {
        return Build.DEVICE;
    }

    /**
     * The name of the connected Wi-Fi without quotes; "" when not on Wi-Fi or not readable.
     */
    @Override
    public String getSSID() {
        WifiManager manager = (WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (manager.getConnectionInfo() == null) {
            return "";
        }
        String ssid = manager.getConnectionInfo().getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        return ssid.replace("\"", "");
    }

    /**
     * The zone id, e.g. "Asia/Taipei".
     */
    @Override
    public String getCurrentTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * The device language as a tag, e.g. "zh-TW".
     */
    @Override
    public String getCurrentLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    @Override
    public String getCpuAbi() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    @Override
    public String getCpuName() {
        return Build.HARDWARE;
    }

    /**
     * MAC of the Wi-Fi interface as "aa:bb:cc:dd:ee:ff"; "" where there is none or it is
     * withheld.
     */
    @Override
    public String getMac() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            if (address == null) {
                return "";
            }
            StringBuilder mac = new StringBuilder();
            for (byte b : address) {
                if (mac.length() > 0) mac.append(':');
                mac.append(String.format("%02x", b & 0xff));
            }
            return mac.toString();
        } catch (SocketException e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            return "";
        }
    }

    @Override
    public String getOsType() {
        return "android";
    }

    @Override
    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The first IPv4 address of an interface that is up and not loopback; "" if none.
     */
    @Override
    public String getIp() {
        InetAddress address = findAddress(false);
        return address == null ? "" : address.getHostAddress();
    }

    /**
     * The first global IPv6 address (not loopback, link-local or site-local); "" if none.
     */
    @Override
    public String getIpV6() {
        InetAddress address = findAddress(true);
        if (address == null) {
            return "";
        }
        String host = address.getHostAddress();
        int zone = host.indexOf('%');
        return zone < 0 ? host : host.substring(0, zone);
    }

    /**
     * The HTTP user agent of the runtime; "" if it has none.
     */
    @Override
    public String getUA() {
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }

    private InetAddress findAddress(boolean ipv6) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!ipv6 && address instanceof Inet4Address) {
                        return address;
                    }
                    if (ipv6 && address instanceof Inet6Address && !address.isLinkLocalAddress()
                            && !address.isSiteLocalAddress()) {
                        return address;
                    }
                }
            }
        } catch (SocketException e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
        return null;
    }
}

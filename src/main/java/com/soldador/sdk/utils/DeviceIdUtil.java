package com.soldador.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * Device identifiers that need no runtime permission.
 */
public class DeviceIdUtil {

    /**
     * A stable id of this device and app signing scope: the MD5 (hex) of the Android id, the
     * serial and the hardware UUID. The same device gives the same id across reinstalls.
     */
    public static String getDeviceId(Context context) {
        return MD5Utils.MD5(getAndroidId(context) + getSERIAL() + getDeviceUUID());
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A UUID built from the build fields of the device (board, brand, device, hardware, id,
     * model, product), the same for every app on it.
     */
    public static String getDeviceUUID() {
        String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.ID + Build.MODEL + Build.PRODUCT;
        return new UUID(build.hashCode(), getSERIAL().hashCode()).toString();
    }

    /**
     * "unknown" where the system withholds the serial (API 29 and later for normal apps).
     */
    @SuppressWarnings("deprecation")
    public static String getSERIAL() {
        return Build.SERIAL;
    }
}

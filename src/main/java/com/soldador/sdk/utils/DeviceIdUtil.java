package com.soldador.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Device identifiers that need no runtime permission.
 */
public class DeviceIdUtil {

    /**
     * A stable id of this device and app signing scope: the SHA-1 (hex) of the Android id, the
     * serial and the hardware UUID. The same device gives the same id across reinstalls.
     */
    public static String getDeviceId(Context context) {
        String source = getAndroidId(context) + getSERIAL() + getDeviceUUID();
        try {
            byte[] digest = MessageDigest.getInstance("SHA1").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // every Java platform has SHA-1
            throw new IllegalStateException(e);
        }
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

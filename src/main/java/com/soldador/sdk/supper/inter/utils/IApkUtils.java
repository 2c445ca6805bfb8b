/*
 * Queries about the host app's version, name, package and debug state, installed packages, Android
 * versions, and meta-data values by key.
 */
package com.soldador.sdk.supper.inter.utils;

public interface IApkUtils {
    String getVersionName();

    String getVersionCode();

    String getAppName();

    String getPackageName();

    boolean isDebug();

    boolean isPackageInstalled(String packageName);

    String getAndroidSDKVersion();

    String getAndroidReleaseVersion();

    String getMetaString(String key);

    int getMetaInt(String key);
}

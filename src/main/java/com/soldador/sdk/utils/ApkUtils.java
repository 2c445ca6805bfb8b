/*
 * Singleton answering questions about the host app and device, such as its label, version, package
 * name, debuggable flag and manifest meta-data. Each lookup goes through the Application from
 * Plugins.getData() and its PackageManager on every call, and nothing is cached. Failures are
 * logged or printed and mapped to fixed fallbacks that differ per method: null, "0", "", 0, -1 or
 * false. A static helper also loads a properties asset into a map.
 */
package com.soldador.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.utils.IApkUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ApkUtils implements IApkUtils {

    /**
     * Built at class load; getInstance always returns this same object.
     */
    private static ApkUtils apkUtils = new ApkUtils();
    public static ApkUtils getInstance() {
        return apkUtils;
    }

    /**
     * Reads the label through the app's own PackageInfo; a failed lookup only prints the trace,
     * not to the plugin log, and returns null.
     */
    @Override
    public String getAppName() {
        String name = null;
        try {
            PackageManager pm = Plugins.getData().getApplication().getPackageManager();
            PackageInfo info = pm.getPackageInfo(Plugins.getData().getApplication().getPackageName(), 0);
            name = String.valueOf(pm.getApplicationLabel(info.applicationInfo));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Returns versionCode as decimal text, e.g. 42 becomes "42"; a failed lookup gives "0".
     */
    @Override
    public String getVersionCode() {
        try {
            return Plugins.getData().getApplication().getPackageManager().getPackageInfo(Plugins.getData().getApplication().getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
        return "0";
    }

    /**
     * Returns versionName as stored, which may itself be null; a failed lookup also gives null.
     */
    @Override
    public String getVersionName() {
        try {
            return Plugins.getData().getApplication().getPackageManager().getPackageInfo(Plugins.getData().getApplication().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
        return null;
    }

    /**
     * A null or empty name returns false without a lookup; otherwise the result is true when
     * PackageManager finds application info, and NameNotFoundException means false.
     */
    @Override
    public boolean isPackageInstalled(String packageName) {
        if (packageName != null && !"".equals(packageName)) {
            try {
                ApplicationInfo packageInfo = Plugins.getData().getApplication().getPackageManager().getApplicationInfo(packageName, 0);
                if (packageInfo != null) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Reads a string from the app's manifest meta-data. No meta-data bundle gives null, and a key
     * that is missing or not a string also gives null via Bundle.getString. A failed package
     * lookup gives "", so callers should treat null and empty alike.
     */
    @Override
    public String getMetaString(String key) {
        try {
            Bundle metaData = Plugins.getData().getApplication().getPackageManager()
                    .getApplicationInfo(Plugins.getData().getApplication().getPackageName(),PackageManager.GET_META_DATA)
                    .metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            return "";
        }
    }

    /**
     * No bundle gives 0, and Bundle.getInt also yields 0 for a missing or non-int key, so 0 cannot
     * be told apart from an absent value; only a failed package lookup gives -1.
     */
    @Override
    public int getMetaInt(String key) {
        try {
            Bundle metaData = Plugins.getData().getApplication().getPackageManager()
                    .getApplicationInfo(Plugins.getData().getApplication().getPackageName(),PackageManager.GET_META_DATA)
                    .metaData;
            return metaData == null ? 0 : metaData.getInt(key);
        } catch (PackageManager.NameNotFoundException e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            return -1;
        }
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the app's flags: a nonzero AND means debuggable. Any
     * exception, for example from a missing application, is printed, logged and reported as false.
     */
    @Override
    public boolean isDebug() {
        try {
            return (Plugins.getData().getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            return false;
        }
    }

    /**
     * Looks up ApplicationInfo by the app's own package name, so on success the result equals that
     * name; failure gives null.
     */
    @Override
    public String getPackageName() {
        try {
            return Plugins.getData().getApplication().getPackageManager()
                    .getApplicationInfo(Plugins.getData().getApplication().getPackageName(),PackageManager.GET_META_DATA)
                    .packageName;
        } catch (PackageManager.NameNotFoundException e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            return null;
        }
    }

    @Override
    public String getAndroidReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * SDK_INT as decimal text, e.g. 33 becomes "33".
     */
    @Override
    public String getAndroidSDKVersion() {
        return Build.VERSION.SDK_INT + "";
    }

    /**
     * Parses a properties asset as UTF-8 into a String map with trimmed keys and values. Any
     * failure, including a missing asset, prints the trace and returns null rather than an empty
     * map.
     */
    public static Map<String, String> getAssetPropConfig(Context context, String assetsName) {
        try {
            Properties props = new Properties();

            // try-with-resources closes the reader and the stream even when load throws.
            try (InputStream in = context.getAssets().open(assetsName);
                 InputStreamReader reader = new InputStreamReader(in, "UTF-8")) {
                props.load(reader);
            }

            Map<String, String> confs = new HashMap<String, String>();

            for (Map.Entry<Object, Object> mapProp : props.entrySet()) {



                String key = mapProp.getKey().toString().trim();

                String value = mapProp.getValue().toString().trim();

                // When two keys match after trimming, the first one met in the Properties
                // iteration order wins, and that order is unspecified.
                if (!confs.containsKey(key)) confs.put(key, value);

            }
            return confs;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}

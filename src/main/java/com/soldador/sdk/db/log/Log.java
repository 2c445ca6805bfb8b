/*
 * Captures one analytics log record. The constructor snapshots the current time, user, channel,
 * endpoint, app and device values from the Plugins data, API and utility accessors, and json()
 * turns that snapshot into a flat JSON string. Fields are public, so callers may overwrite any of
 * them between construction and serialization. eventName and additional are filled through their
 * setters, and _id is reached through get_id/set_id but is never written by json(). Since values
 * are read when the object is built, a record reflects state at creation time, not at
 * serialization time.
 */
package com.soldador.sdk.db.log;

import android.text.TextUtils;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.ExceptionUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Log {

    /**
     * Identifier exposed through get_id/set_id; json() leaves it out, so it never appears in the
     * payload.
     */
    public int _id;
    /**
     * Milliseconds since the Unix epoch, taken from System.currentTimeMillis() in the constructor.
     */
    public long localTime;
    public String deviceId;
    public String imei;
    public String oaid;
    public String gameId;
    public String channel;
    public String channelId;
    public String gameVersion;
    public String sdkVersion;
    public String userId;
    public String userName;
    public String userSource;
    public String clientToken;
    public String userToken;
    public String baseUrl;
    public String logUrl;
    public String packageName;
    public String appName;
    public String versionCode;
    public String versionName;
    public String androidVersion;
    public String androidSDKVersion;
    public String netOperatorName;
    public String netTypeName;
    public String androidId;
    public String screenSize;
    public String display;
    public String product;
    public String manufacturer;
    public String brand;
    public String model;
    public String device;
    public String ssid;
    public String timeZone;
    public String currentLanguage;
    public String cupAbi;
    public String cupName;
    public String macAddr;

    /**
     * Starts as an empty string; json() nests it as an object when it parses as a JSON object and
     * writes it as text otherwise.
     */
    public String ttg;
    public String eventName;
    /**
     * Left null until setAdditional runs; json() adds no key for it while it is null or empty.
     */
    public String additional;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Every Plugins accessor is called once per record, so each record carries its own copy of the
     * identifiers and endpoints current at that moment. eventName and additional stay null here.
     */
    public Log() {
        localTime = System.currentTimeMillis();
        deviceId = Plugins.getData().getUmid();
        imei = Plugins.getData().getImei();
        oaid = Plugins.getData().getOaid();
        gameId = Plugins.getData().getClientId();
        channel = Plugins.getData().getChannel();
        channelId = Plugins.getData().getChannelID();
        gameVersion = Plugins.getData().getClientVersion();
        sdkVersion = Plugins.getData().getSdkVersion();
        userId = Plugins.getData().getUserId();
        userName = Plugins.getData().getUserName();
        userSource = Plugins.getData().getUserSource();
        // Both endpoint addresses are copied into the record, so a record keeps the URLs in effect
        // when it was created even if they change later.
        baseUrl = Plugins.getApi().getBaseUrl();
        logUrl = Plugins.getApi().getLogUrl();
        packageName = Plugins.getUtils().getApkUtils().getPackageName();
        appName = Plugins.getUtils().getApkUtils().getAppName();
        versionCode = Plugins.getUtils().getApkUtils().getVersionCode();
        versionName = Plugins.getUtils().getApkUtils().getVersionName();
        androidVersion = Plugins.getUtils().getApkUtils().getAndroidReleaseVersion();
        androidSDKVersion = Plugins.getUtils().getApkUtils().getAndroidSDKVersion();
        netOperatorName = Plugins.getUtils().getNetworkUtils().getNetworkOperatorName();
        netTypeName = Plugins.getUtils().getNetworkUtils().getNetWorkTypeName();
        androidId = Plugins.getUtils().getSystemUtils().getAndroidId();
        screenSize = Plugins.getUtils().getSystemUtils().printResolution();
        display = Plugins.getUtils().getSystemUtils().getDisplay();
        product = Plugins.getUtils().getSystemUtils().getProduct();
        manufacturer = Plugins.getUtils().getSystemUtils().getManufacturer();
        brand = Plugins.getUtils().getSystemUtils().getBrand();
        model = Plugins.getUtils().getSystemUtils().getModel();
        device = Plugins.getUtils().getSystemUtils().getDevice();
        ssid = Plugins.getUtils().getSystemUtils().getSSID();
        timeZone = Plugins.getUtils().getSystemUtils().getCurrentTimeZone();
        currentLanguage = Plugins.getUtils().getSystemUtils().getCurrentLanguage();
        cupAbi = Plugins.getUtils().getSystemUtils().getCpuAbi();
        cupName = Plugins.getUtils().getSystemUtils().getCpuName();
        macAddr = Plugins.getUtils().getSystemUtils().getMac();
        // The tokens and ttg start as empty strings rather than null, so json() writes them as ""
        // unless a caller replaces them.
        clientToken = "";
        userToken = "";
        ttg = "";
    }

    /**
     * Builds the payload key by key, using keys that match the field names. A field still null is
     * dropped, because JSONObject.put with a null value removes the key instead of storing null.
     * If one of the outer put calls throws JSONException, the error is logged and an empty string
     * is returned.
     */
    public String json() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("localTime", localTime);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("imei", imei);
            jsonObject.put("oaid", oaid);
            jsonObject.put("gameId", gameId);
            jsonObject.put("channel", channel);
            jsonObject.put("channelId", channelId);
            jsonObject.put("gameVersion", gameVersion);
            jsonObject.put("sdkVersion", sdkVersion);
            jsonObject.put("userId", userId);
            jsonObject.put("userName", userName);
            jsonObject.put("userSource", userSource);
            jsonObject.put("baseUrl", baseUrl);
            jsonObject.put("logUrl", logUrl);
            jsonObject.put("packageName", packageName);
            jsonObject.put("appName", appName);
            jsonObject.put("versionCode", versionCode);
            jsonObject.put("versionName", versionName);
            jsonObject.put("androidVersion", androidVersion);
            jsonObject.put("androidSDKVersion", androidSDKVersion);
            jsonObject.put("netOperatorName", netOperatorName);
            jsonObject.put("netTypeName", netTypeName);
            jsonObject.put("androidId", androidId);
            jsonObject.put("screenSize", screenSize);
            jsonObject.put("display", display);
            jsonObject.put("product", product);
            jsonObject.put("manufacturer", manufacturer);
            jsonObject.put("brand", brand);
            jsonObject.put("model", model);
            jsonObject.put("device", device);
            jsonObject.put("ssid", ssid);
            jsonObject.put("timeZone", timeZone);
            jsonObject.put("currentLanguage", currentLanguage);
            jsonObject.put("cupAbi", cupAbi);
            jsonObject.put("cupName", cupName);
            jsonObject.put("clientToken", clientToken);
            jsonObject.put("userToken", userToken);
            // ttg is stored as a nested object when it holds valid JSON, otherwise as plain text
            try {
                // Example: a ttg of {"a":1} becomes a nested object. The default "" fails to parse
                // and is written as an empty string.
                jsonObject.put("ttg", new JSONObject(ttg));
            } catch (JSONException e) {
                jsonObject.put("ttg", ttg);
            }

            jsonObject.put("eventName", eventName);

            // TextUtils.isEmpty treats null and "" alike, so an unset value adds nothing. Text
            // that is not a JSON object falls back to a plain string.
            if (!TextUtils.isEmpty(additional)) {
                try {
                    jsonObject.put("additional", new JSONObject(additional));
                } catch (JSONException e) {
                    jsonObject.put("additional", additional);
                }
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
        // Reached only after a logged JSONException, so callers get an empty string rather than a
        // partial payload.
        return "";
    }
}

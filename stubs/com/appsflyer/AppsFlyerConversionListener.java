// Stand-in for the AppsFlyer Android SDK (com.appsflyer:af-android-sdk), which cannot be had for
// this build: the conversion/attribution listener interface, with the four callbacks the SDK's
// AppsFlyer channel implements.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {

    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}

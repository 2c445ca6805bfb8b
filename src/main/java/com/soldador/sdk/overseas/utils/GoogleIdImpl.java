/*
 * Reads the device advertising ID from Google Play services in the synchronous getGoogleID. It
 * returns an empty string when Play services is not available or when the lookup throws.
 */
package com.soldador.sdk.overseas.utils;

import android.content.Context;

import com.soldador.sdk.framework.callback.InitCallBack;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.utils.IGoogleUtils;
import com.soldador.sdk.utils.ExceptionUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public class GoogleIdImpl implements IGoogleUtils {
    @Override
    public void getGoogleID(final Context context, final InitCallBack<String, String> callBack) {

    }
    @Override
    public String getGoogleID(Context context) {
        //拿到广告Id,这个方法不能在主线程执行
        int result = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
        AdvertisingIdClient.Info adInfo = null;
        String googleAdId = "";
        // Returns before any blocking lookup when Play services is missing.
        if (result != ConnectionResult.SUCCESS) {
            return googleAdId;
        }
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception e) {
            // Errors are only logged; adInfo stays null and the empty default is returned.
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
        if (adInfo != null) {
            googleAdId = adInfo.getId();
        }
        Plugins.getLog().i("googleAdId = " + googleAdId);
        return googleAdId;
    }
}

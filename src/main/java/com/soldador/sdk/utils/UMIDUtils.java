/*
 * Derives the umid from DeviceIdUtil, using the application context held in Plugins data.
 */
package com.soldador.sdk.utils;

import com.soldador.sdk.supper.client.Plugins;

public class UMIDUtils {
    public static String  getUmid(){
        return DeviceIdUtil.getDeviceId(Plugins.getData().getApplication().getApplicationContext());
    }
}

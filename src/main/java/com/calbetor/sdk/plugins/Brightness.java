/*
 * Plugin that reads and writes the system screen brightness setting through the context's content
 * resolver. The getter returns -1 when the setting is missing. The setter truncates the float by
 * casting it, so 127.9 stores 127. It then notifies the setting's URI and always returns true.
 */
package com.calbetor.sdk.plugins;

import android.net.Uri;
import android.provider.Settings;

import com.calbetor.sdk.BGGLog;
import com.calbetor.sdk.PluginInstance;

public class Brightness extends PluginInstance {
    /**
     * 获取当前亮度
     */
    public int GetScreenBrightness() {
        // -1 stays as the result when SettingNotFoundException is thrown and caught.
        int nowBrightnessValue = -1;
        try {
            // 获得当前亮度的位置
            nowBrightnessValue = android.provider.Settings.System.getInt(mContext.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        BGGLog.getInstance().d("GetScreenBrightness:"+nowBrightnessValue);
        return nowBrightnessValue;
    }

    /**
     * 设置亮度  (设置当前有效值)
     */
    public boolean SetScreenBrightness(float value){
        //设置当前操作系统亮度  (需要权限)
        android.provider.Settings.System.putInt(mContext.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, (int) value);
        // Notifying this URI lets content observers registered on the screen_brightness setting
        // react to the new value.
        Uri uri = android.provider.Settings.System.getUriFor("screen_brightness") ;
        mContext.getContentResolver().notifyChange(uri, null);
        BGGLog.getInstance().d("SetScreenBrightness:"+value);
        return true;
    }
}

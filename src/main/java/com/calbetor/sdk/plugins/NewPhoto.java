/*
 * Plugin that adds an image file to the device media store and then broadcasts a media scanner
 * request for the same path.
 */
package com.calbetor.sdk.plugins;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.calbetor.sdk.PluginInstance;

import java.io.File;
import java.io.FileNotFoundException;

//拍照结束后通知系统刷新相册
public class NewPhoto extends PluginInstance {


    /**
     * qj becomes the stored image title and screenshotName the file path. If insertImage throws
     * FileNotFoundException, it is printed, the scan broadcast is still sent, and the result is
     * true either way.
     */
    public boolean SendPhoto(String qj,String screenshotName) //参数 图片名称/全路径
    {
        try {
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), screenshotName, qj, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(new File(screenshotName))));
        return true;
    }

}

/*
 * Fetches an image over HTTP with HttpURLConnection and decodes it into a Bitmap, blocking the
 * calling thread until the transfer ends or times out.
 */
package com.soldador.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.utils.IDownLoadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image synchronously, so it must not run on the main thread.
 */
public class DownloadUtils implements IDownLoadUtils {

    private static final DownloadUtils downloadUtils = new DownloadUtils();

    public static DownloadUtils getInstance() {
        return downloadUtils;
    }

    /**
     * Null when the download fails or the data is not an image.
     */
    @Override
    public Bitmap getURLimage(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Five seconds to connect and five seconds between reads, so an unresponsive server
            // ends in an IOException instead of a hang.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            InputStream inputStream = connection.getInputStream();
            // decodeStream gives null for data it cannot decode, and that null reaches the caller
            // unchanged.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bitmap;
        } catch (IOException e) {
            // Any IOException, a timeout or an HTTP error status raised by getInputStream
            // included, is logged and turned into null.
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            return null;
        } finally {
            // Runs on success and failure alike, so the connection is always released.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

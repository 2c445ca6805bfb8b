/*
 * Fetches the image at a URL as a Bitmap.
 */
package com.soldador.sdk.supper.inter.utils;

import android.graphics.Bitmap;

public interface IDownLoadUtils {
    Bitmap getURLimage(String url);
}

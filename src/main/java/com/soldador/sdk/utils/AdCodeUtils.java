/*
 * Reads the text asset sinfo.dat and returns its lines joined with the line breaks removed.
 * Reading stops at the first empty line or at end of stream, so anything after a blank line is
 * ignored. A missing or unreadable asset gives null.
 */
package com.soldador.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.soldador.sdk.supper.client.Plugins;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AdCodeUtils {

    public static String getAdCode(Context context) {
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {
            // Opening throws when the asset is absent, which lands in the catch and ends in the
            // null return.
            inputStream = context.getResources().getAssets().open("sinfo.dat");

            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                // isEmpty covers both null at end of stream and a blank line; for content "ab",
                // "cd", "", "ef" the result is "abcd".
                if (TextUtils.isEmpty(line)) {
                    break;
                }
                sb.append(line);
            }
            // Streams are closed on the success path before returning; the finally block closes
            // them again.
            inputStream.close();
            inputStreamReader.close();
            bufferedReader.close();

            String content = sb.toString();
            return content;
        } catch (Exception e) {
            // missing or unreadable asset: no ad code
        } finally {
            // Runs on both the return path and the failure path, and closes the three streams
            // together only when all were created.
            if(inputStream != null && inputStreamReader != null && bufferedReader != null) {
                try {
                    inputStream.close();
                    inputStreamReader.close();
                    bufferedReader.close();
                } catch (IOException e) {
                    Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                }

            }
        }
        return null;
    }

}

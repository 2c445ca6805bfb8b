/*
 * Returns the second dot-separated segment of a token, Base64-decoded into a string with the
 * platform default charset.
 */
package com.soldador.sdk.overseas.utils;

import com.soldador.sdk.supper.client.Plugins;

public class AccessTokenAnalysis {
    public static String analysisToken(String accessToken) {
        String data = accessToken.split("\\.")[1];
        byte[] decode = Plugins.getUtils().getBase64Utils().decode(data);
        String s = new String(decode);
        return s;
    }
}

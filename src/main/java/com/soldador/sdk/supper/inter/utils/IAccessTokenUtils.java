/*
 * Reads single claims from an access token string: checkToken validates the token, and each getter
 * extracts one field, with numeric claims as long values.
 */
package com.soldador.sdk.supper.inter.utils;

public interface IAccessTokenUtils {
    boolean checkToken(String token);

    String getIss(String token);
    String getEmail(String token);
    String getUsername(String token);
    long getExp(String token);
    long getIat1(String token);
    String getAud(String token);
    String getUserId(String token);
    long getIat(String token);
    String getNonce(String token);
    Long getVersion(String token);
    String getUsrc(String token);
    String getSoldadorTTG(String token);
}

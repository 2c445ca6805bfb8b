/*
 * Eager singleton that reads claims out of an access token. Every getter decodes the token anew
 * with CJTokenUtil.decode. Each getter returns null, or 0 for numeric claims, when the token is
 * null or decodes to null. Only getUserId and checkToken catch exceptions; the other getters let
 * decode errors reach the caller.
 */
package com.soldador.sdk.utils;

import com.soldador.common.token.SoldadorAccessToken;
import com.soldador.common.utils.CJTokenUtil;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.utils.IAccessTokenUtils;

public class AccessTokenUtils implements IAccessTokenUtils {

    /**
     * Created at class load; getInstance always returns this one object, and no other state is
     * kept.
     */
    private static AccessTokenUtils accessTokenUtils = new AccessTokenUtils();
    public static AccessTokenUtils getInstance() {
        return accessTokenUtils;
    }

    /**
     * Returns the sub claim; unlike most getters here, any exception from decoding is logged and
     * turned into null.
     */
    @Override
    public String getUserId(String accessToken) {
        try {
            if (accessToken == null) return null;
            SoldadorAccessToken soldadorAccessToken = CJTokenUtil.decode(accessToken);
            if (soldadorAccessToken == null) return null;
            return soldadorAccessToken.getSub();
        }catch (Exception e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            return null;
        }

    }

    /**
     * No try block: an exception thrown by decode propagates to the caller instead of becoming
     * null.
     */
    @Override
    public String getAud(String accessToken) {
        if(accessToken == null) return null;
        SoldadorAccessToken soldadorAccessToken = CJTokenUtil.decode(accessToken);
        if(soldadorAccessToken == null) return null;
        return soldadorAccessToken.getAud();
    }

    @Override
    public String getEmail(String accessToken) {
        if(accessToken == null) return null;
        SoldadorAccessToken soldadorAccessToken = CJTokenUtil.decode(accessToken);
        if(soldadorAccessToken == null) return null;
        return soldadorAccessToken.getEmail();
    }

    /**
     * Missing or undecodable tokens give 0, so callers cannot tell them apart from a token whose
     * exp is 0.
     */
    @Override
    public long getExp(String accessToken) {
        if(accessToken == null) return 0L;
        SoldadorAccessToken soldadorAccessToken = CJTokenUtil.decode(accessToken);
        if(soldadorAccessToken == null) return 0L;
        return soldadorAccessToken.getExp();
    }

    @Override
    public long getIat(String accessToken) {
        if(accessToken == null) return 0L;
        SoldadorAccessToken soldadorAccessToken = CJTokenUtil.decode(accessToken);
        if(soldadorAccessToken == null) return 0L;
        return soldadorAccessToken.getIat();
    }

    /**
     * Reads the same iat claim as getIat, so both return equal values for the same token.
     */
    @Override
    public long getIat1(String accessToken) {
        if(accessToken == null) return 0L;
        SoldadorAccessToken soldadorAccessToken = CJTokenUtil.decode(accessToken);
        if(soldadorAccessToken == null) return 0L;
        return soldadorAccessToken.getIat();
    }

    @Override
    public String getIss(String accessToken) {
        if(accessToken == null) return null;
        SoldadorAccessToken soldadorAccessToken = CJTokenUtil.decode(accessToken);
        if(soldadorAccessToken == null) return null;
        return soldadorAccessToken.getIss();
    }

    @Override
    public String getNonce(String accessToken) {
        if(accessToken == null) return null;
        SoldadorAccessToken soldadorAccessToken = CJTokenUtil.decode(accessToken);

        if(soldadorAccessToken == null) return null;
        return soldadorAccessToken.getNonce();
    }

    /**
     * Serializes the ttg claim with toJsonString; null is returned only for a null or undecodable
     * token.
     */
    @Override
    public String getSoldadorTTG(String accessToken) {
        if(accessToken == null) return null;
        SoldadorAccessToken soldadorAccessToken = CJTokenUtil.decode(accessToken);
        if(soldadorAccessToken == null) return null;
        return soldadorAccessToken.getTtg().toJsonString();
    }

    @Override
    public String getUsername(String accessToken) {
        if(accessToken == null) return null;
        SoldadorAccessToken soldadorAccessToken = CJTokenUtil.decode(accessToken);
        if(soldadorAccessToken == null) return null;
        return soldadorAccessToken.getUsername();
    }

    @Override
    public String getUsrc(String accessToken) {
        if(accessToken == null) return null;
        SoldadorAccessToken soldadorAccessToken = CJTokenUtil.decode(accessToken);
        if(soldadorAccessToken == null) return null;
        return soldadorAccessToken.getUsrc();
    }

    /**
     * Declared as a boxed Long, but the missing-token cases still return 0L rather than null.
     */
    @Override
    public Long getVersion(String accessToken) {
        if(accessToken == null) return 0L;
        SoldadorAccessToken soldadorAccessToken = CJTokenUtil.decode(accessToken);
        if(soldadorAccessToken == null) return 0L;
        return soldadorAccessToken.getVersion();
    }

    /**
     * True only when decoding succeeds and the current second is strictly before exp. Any
     * exception, including the one from calling getExp on a null decode result, is logged and
     * gives false.
     */
    @Override
    public boolean checkToken(String accessToken) {
        try {
            SoldadorAccessToken soldadorAccessToken = CJTokenUtil.decode(accessToken);
            long exp = soldadorAccessToken.getExp();

            // exp is in epoch seconds (JWT); valid while now is before it.
            long now = System.currentTimeMillis() / 1000;
            // Strict comparison: with exp 1000, now 999 is valid, while now 1000 already counts as
            // expired.
            if(now < exp) {
                return true;
            }
        } catch (Exception e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
        return false;
    }
}

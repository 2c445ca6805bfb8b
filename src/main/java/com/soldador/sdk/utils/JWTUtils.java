package com.soldador.sdk.utils;

import com.soldador.common.token.SoldadorAccessTokenAttribute;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.utils.IJWTUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads claims out of the decoded payload JSON of an access token.
 */
public class JWTUtils implements IJWTUtils {

    private static final JWTUtils jwtUtils = new JWTUtils();

    public static JWTUtils getInstance() {
        return jwtUtils;
    }

    /**
     * The user id is the "sub" claim; null when the json has none or is not JSON.
     */
    @Override
    public String getUserId(String json) {
        try {
            JSONObject payload = new JSONObject(json);
            return payload.has(SoldadorAccessTokenAttribute.SUB) ? payload.getString(SoldadorAccessTokenAttribute.SUB) : null;
        } catch (JSONException e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            return null;
        }
    }
}

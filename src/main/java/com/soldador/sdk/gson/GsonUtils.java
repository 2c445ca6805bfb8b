package com.soldador.sdk.gson;

import com.google.gson.Gson;

/**
 * One shared Gson for the SDK's JSON beans.
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    /**
     * Returns null for a null or empty json.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}

/*
 * Wraps a String-to-String settings map and parses values on read; the typed getters turn a
 * missing key into null, except getInt, which gives 0.
 */
package com.soldador.sdk.mta.net;

import java.util.HashMap;
import java.util.Map;

public class SDKParams {

    private Map<String, String> configs = new HashMap<String, String>();

    public SDKParams() {

    }

    /**
     * Copies each entry of data into this object's own map, so later changes to data are not seen
     * here; a null map leaves it empty.
     */
    public SDKParams(Map<String, String> data) {
        this();
        if (data != null) {
            for (String key : data.keySet()) {
                put(key, data.get(key));
            }
        }
    }

    public boolean contains(String key) {
        return configs.containsKey(key);
    }

    public void put(String param, String val) {
        configs.put(param, val);
    }

    public String getString(String param) {
        if (configs.containsKey(param)) {
            return configs.get(param);
        }
        return null;
    }

    /**
     * For a map holding a=5, getInt("a") is 5 and getInt("b") is 0, while getLong("b") is null; a
     * non-numeric value throws NumberFormatException here and in the other numeric getters.
     */
    public int getInt(String param) {
        String val = getString(param);
        return (val == null) ? 0 : Integer.parseInt(val);
    }

    public Float getFloat(String param) {
        String val = getString(param);
        return (val == null) ? null : Float.parseFloat(val);
    }

    public Double getDouble(String param) {
        String val = getString(param);
        return (val == null) ? null : Double.parseDouble(val);
    }

    public Long getLong(String param) {
        String val = getString(param);
        return (val == null) ? null : Long.parseLong(val);
    }

    /**
     * Boolean.parseBoolean never throws: only "true" in any letter case gives true, and anything
     * else gives false.
     */
    public Boolean getBoolean(String param) {
        String val = getString(param);
        return (val == null) ? null : Boolean.parseBoolean(val);
    }

    public Short getShort(String param) {
        String val = getString(param);
        return (val == null) ? null : Short.parseShort(val);
    }

    public Byte getByte(String param) {
        String val = getString(param);
        return (val == null) ? null : Byte.parseByte(val);
    }

    /**
     * Writes one key=value line per entry, in HashMap iteration order.
     */
    @Override
    public String toString() {
        StringBuilder string = new StringBuilder();
        for (String key : configs.keySet()) {
            string.append(key).append("=").append(configs.get(key)).append("\n");
        }
        return string.toString();
    }
}

/*
 * Builds a JSON string that describes the app, device and channel, using values read from the
 * shared Plugins data and utility accessors. Both ttg variants fill the same nine keys. The map
 * variant then copies in the caller's entries, and because JSONObject.put replaces an existing
 * key, a caller entry overrides a built-in one. Any exception is logged and the method returns
 * null instead of throwing.
 */
package com.soldador.sdk.utils;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.utils.ITTGUtils;

import java.util.Map;

import org.json.JSONObject;

public class TTGUtils implements ITTGUtils{

    /**
     * Eager singleton, created when the class loads and handed out by getInstance.
     */
    private static TTGUtils ttgUtils=new TTGUtils();

    public static TTGUtils getInstance(){
        return ttgUtils;
    }
    @Override
    public String ttg() {
        try {
            JSONObject ttg = new JSONObject();
            ttg.put("os", "android");
            // Values are stored as returned, so their JSON types follow the getters' return types.
            ttg.put("sv",Plugins.getData().getSdkVersion());
            ttg.put("cv", Plugins.getData().getClientVersion());
            ttg.put("umid", Plugins.getData().getUmid());
            ttg.put("pkcid", Plugins.getData().getChannelID());
            ttg.put("pknm", Plugins.getUtils().getApkUtils().getPackageName());
            ttg.put("adcd", Plugins.getUtils().getSystemUtils().adCode());
            ttg.put("imei", Plugins.getData().getImei());
            ttg.put("oaid", Plugins.getData().getOaid());
            return ttg.toString();
        }catch (Exception e){
            // Callers must handle the null that is returned on failure.
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            return null;
        }
    }

    @Override
    public String ttg(Map<String, String> params) {
        try {
            JSONObject ttg = new JSONObject();
            ttg.put("os", "android");
            // Concatenating with an empty string stores these as strings, so a null value is
            // written as the text "null".
            ttg.put("sv",""+Plugins.getData().getSdkVersion());
            ttg.put("cv", ""+Plugins.getData().getClientVersion());
            ttg.put("umid", ""+Plugins.getData().getUmid());
            ttg.put("pkcid", Plugins.getData().getChannelID());
            ttg.put("pknm", Plugins.getUtils().getApkUtils().getPackageName());
            ttg.put("adcd", Plugins.getUtils().getSystemUtils().adCode());
            ttg.put("imei", Plugins.getData().getImei());
            ttg.put("oaid", Plugins.getData().getOaid());
            // A null map yields only the built-in keys.
            if (params != null) {
                for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
                    // A caller key such as "os" replaces the built-in "android". A null key makes
                    // put throw, so the whole call returns null through the catch.
                    ttg.put(stringStringEntry.getKey(),stringStringEntry.getValue());
                }
            }
            return ttg.toString();
        }catch (Exception e){
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            return null;
        }
    }
}

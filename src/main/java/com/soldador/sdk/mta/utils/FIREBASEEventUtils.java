/*
 * Holds a JSON rule list that decides, for each analytics event name, whether the event is sent
 * and which condition keys and values apply to it. The list starts as the built-in MJSON default
 * and can be replaced by a string stored in SharedPreferences through putCache and getCache. init
 * parses the list into the shared static jsonArray, and cacheDataInit feeds it from the cache.
 * isSend, isCondition, getAFConditionK and getAFConditionV all scan jsonArray, match the event
 * field case-insensitively and use the first matching entry, so init must run before them for the
 * rules to take effect.
 */
package com.soldador.sdk.mta.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.ExceptionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FIREBASEEventUtils {

    /**
     * Opened once in the static block on first use of the class, so the application from
     * Plugins.getData() must already be available by then; mode 0 is Context.MODE_PRIVATE.
     */
    private static final SharedPreferences sharedPreferences;
    private static final String FILE_NAME = "com.soldador.mta.config.firebase";
    private static final String KEY = "cache_key";

    static {
        sharedPreferences = Plugins.getData().getApplication().getSharedPreferences(FILE_NAME, 0);
    }

    public static void putCache(String json) {
        // apply() writes asynchronously, and the stored string only takes effect once init or
        // cacheDataInit parses it.
        sharedPreferences.edit().putString(KEY, json).apply();
    }

    public static String getCache() {
        return sharedPreferences.getString(KEY, "");
    }

    public static void cacheDataInit() {
        // An empty or missing cache yields "", which init ignores, so the current MJSON (the
        // built-in default at start) is parsed instead.
        String cache = getCache();

        init(cache);
    }



    /**
     * Default rules: each entry has an event name, a result flag where "Y" means send, and a
     * condition array of objects whose k names a parameter and whose v lists single-key objects
     * holding the allowed values under that same name.
     */
    public static String MJSON = "[{\"result\":\"Y\",\"condition\":[],\"event\":\"Firstopen\"},{\"result\":\"Y\",\"condition\":[],\"event\":\"ResourceDownloadBegins\"},{\"result\":\"Y\",\"condition\":[],\"event\":\"ResourceDownloadComplete\"},{\"result\":\"Y\",\"condition\":[],\"event\":\"Register\"},{\"result\":\"Y\",\"condition\":[],\"event\":\"LoginGame\"},{\"result\":\"Y\",\"condition\":[],\"event\":\"RoleCreated\"},{\"result\":\"Y\",\"condition\":[],\"event\":\"GameUnionJoined\"},{\"result\":\"Y\",\"condition\":[],\"event\":\"FirstPurchase\"},{\"result\":\"Y\",\"condition\":[{\"v\":[{\"lvl\":\"LV4\"},{\"lvl\":\"LV9\"},{\"lvl\":\"LV11\"},{\"lvl\":\"LV15\"},{\"lvl\":\"LV25\"},{\"lvl\":\"LV26\"},{\"lvl\":\"LV33\"},{\"lvl\":\"LV44\"},{\"lvl\":\"LV50\"},{\"lvl\":\"LV55\"},{\"lvl\":\"LV90\"},{\"lvl\":\"LV125\"},{\"lvl\":\"LV130\"},{\"lvl\":\"LV140\"},{\"lvl\":\"LV170\"},{\"lvl\":\"LV200\"},{\"lvl\":\"LV250\"},{\"lvl\":\"LV280\"},{\"lvl\":\"LV300\"},{\"lvl\":\"LV320\"},{\"lvl\":\"LV350\"},{\"lvl\":\"LV371\"}],\"k\":\"lvl\"}],\"event\":\"GameLevelChangedEvent\"},{\"result\":\"Y\",\"condition\":[{\"v\":[{\"tsnm\":\"lunhuiCompleted\"},{\"tsnm\":\"jingyanCompleted\"},{\"tsnm\":\"gerenbossCompleted\"},{\"tsnm\":\"shijiebossCompleted\"},{\"tsnm\":\"shouhuCompleted\"}],\"k\":\"tsnm\"}],\"event\":\"GameTaskMovedEvent\"},{\"result\":\"Y\",\"condition\":[{\"v\":[{\"job\":\"duanhun\"},{\"job\":\"huangmie\"},{\"job\":\"xiuluo\"}],\"k\":\"job\"}],\"event\":\"ChooseProfession\"},{\"result\":\"Y\",\"condition\":[{\"v\":[{\"realm\":\"state1\"},{\"realm\":\"state2\"},{\"realm\":\"state3\"},{\"realm\":\"state4\"}],\"k\":\"realm\"}],\"event\":\"RealmLevel\"}]";
    /**
     * Parsed form of MJSON read by every query method; it stays null until init parses
     * successfully.
     */
    private static JSONArray jsonArray;

    public static void init(String MJSON) {
        // Non-empty input replaces MJSON for good, so a later call with "" reparses the last
        // accepted string rather than the default.
        if(!TextUtils.isEmpty(MJSON)) {
            FIREBASEEventUtils.MJSON = MJSON;
        }


        try {
            jsonArray = new JSONArray(FIREBASEEventUtils.MJSON);

        } catch (JSONException e) {
            // On a parse error jsonArray keeps its previous value, which is null if no parse has
            // succeeded yet.
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
    }

    /**
     * 判断事件是否发送
     *
     * @param eventName 事件名
     * @return true 发送，false 不发送
     */
    public static boolean isSend(String eventName) {

        if (eventName == null) return false;

        String key = "result";

        String needEventName = "";

        try {
            // With no rules loaded, every non-null event is sent.
            if (jsonArray == null || jsonArray.length() < 1) {

                return true;
            } else {

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());
                    needEventName = jsonObject.get("event").toString();

                    // The match ignores case, so "firstopen" matches the Firstopen entry, whose
                    // result "Y" gives true; any other result value gives false.
                    if (eventName.toLowerCase().equals(needEventName.toLowerCase())) {

                        String value = jsonObject.get(key).toString();

                        if ("Y".equals(value)) {
                            return true;
                        }

                        return false;
                    }

                }

            }

        } catch (Exception e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            // A malformed entry, such as one without an event or result field, makes the method
            // return true, so the event is sent.
            return true;
        }

        // events not listed in the config are sent
        return true;
    }

    /**
     * 获取事件是否有附加值
     *
     * @param event 事件名称
     * @return true 有，false 无
     */
    public static boolean isCondition(String event) {

        if (event == null) return false;

        try {
            if (jsonArray == null || jsonArray.length() < 1) {
                return false;
            }

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());

                String needEventName = jsonObject.get("event").toString();


                // Only a non-empty condition array counts: the Register entry's [] gives false,
                // while ChooseProfession's one-element array gives true.
                if (event.toLowerCase().equals(needEventName.toLowerCase())) {

                    Iterator<String> iterator = jsonObject.keys();

                    while (iterator.hasNext()) {
                        String key = iterator.next();

                        if ("condition".equals(key)) {
                            String value = jsonObject.get("condition").toString();

                            // A condition stored as an empty string stops the key scan for this
                            // entry, and the outer loop goes on to later entries.
                            if ("".equals(value)) {
                                break;
                            }

                            JSONArray jsonArray = new JSONArray(value);
                            if (jsonArray.length() > 0) {
                                return true;
                            }

                        }
                    }
                }
            }


        } catch (Exception e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            return false;
        }

        return false;
    }

    /**
     * 获取事件的K 值
     *
     * @param event 事件名称
     * @return K 值
     */
    public static List<String> getAFConditionK(String event) {

        List<String> kList = new ArrayList<>();

        String key = "k";

        if (event == null) return kList;

        try {

            // There is no null check on jsonArray here, so if init never parsed any rules the
            // NullPointerException is caught below and an empty list is returned.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());

                String needEventName = jsonObject.get("event").toString();

                if (event.toLowerCase().equals(needEventName.toLowerCase())) {
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key4Condition = iterator.next();

                        if ("condition".equals(key4Condition)) {
                            String value = jsonObject.get("condition").toString();

                            if ("".equals(value)) {
                                break;
                            }

                            JSONArray jsonArray = new JSONArray(value);

                            if (jsonArray.length() < 1) {
                                return kList;
                            }

                            // Collects the k field of each condition object; for
                            // GameLevelChangedEvent this yields ["lvl"].
                            for (int k = 0; k < jsonArray.length(); k++) {
                                JSONObject vJsonObject = new JSONObject(jsonArray.get(k).toString());
                                Iterator<String> iterator4k = vJsonObject.keys();
                                while (iterator4k.hasNext()) {
                                    String key4k = iterator4k.next();
                                    if ("k".equals(key4k)) {
                                        kList.add(vJsonObject.get(key).toString());
                                    }
                                }
                            }
                            // Only the condition of the first matching entry is read.
                            return kList;
                        }
                    }
                }


            }


        } catch (Exception e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }


        return kList;
    }

    /**
     * 获取V值
     *
     * @param event 事件名称
     * @param k     K值
     * @return v值
     */
    public static List<String> getAFConditionV(String event, String k) {

        List<String> vList = new ArrayList<>();
        if (event == null) return vList;
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());

                String needEventName = jsonObject.get("event").toString();

                if (event.toLowerCase().equals(needEventName.toLowerCase())) {
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key4Condition = iterator.next();

                        if ("condition".equals(key4Condition)) {
                            String value = jsonObject.get("condition").toString();

                            if ("".equals(value)) {
                                break;
                            }

                            JSONArray jsonArray = new JSONArray(value);

                            if (jsonArray.length() < 1) {
                                return vList;
                            }

                            for (int m = 0; m < jsonArray.length(); m++) {
                                JSONObject vJsonObject = new JSONObject(jsonArray.get(m).toString());

                                String getK = vJsonObject.get("k").toString();

                                JSONArray vJsonArray = new JSONArray(vJsonObject.get("v").toString());

                                // An empty v array ends the search and returns whatever earlier
                                // condition objects contributed.
                                if (vJsonArray.length() < 1) {
                                    return vList;
                                }

                                for (int n = 0; n < vJsonArray.length(); n++) {

                                    // The parameter name is compared with k ignoring case; for
                                    // GameLevelChangedEvent and "lvl", the 22 v objects give 22
                                    // strings from "LV4" to "LV371".
                                    if (k.toLowerCase().equals(getK.toLowerCase())) {
                                        JSONObject tempJSONObject = new JSONObject(vJsonArray.get(n).toString());
                                        vList.add(tempJSONObject.get(k).toString());
                                    }
                                }

                            }

                            return vList;
                        }

                    }
                }
            }

        } catch (Exception e) {
            // A null k, or a missing k or v field, lands here, and the method returns the values
            // gathered so far.
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }


        return vList;

    }


}

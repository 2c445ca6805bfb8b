/*
 * Holds a list of JSON rules that decide whether a named event is enabled and which parameter
 * values are listed for it. Each rule has an event name, a result flag and a condition array; each
 * condition entry pairs a key k with a list v of one-field objects. init parses either a given
 * string or the built-in MJSON into the shared static jsonArray. cacheDataInit does the same with
 * a string stored earlier through putCache. The four query methods scan that array, match event
 * names ignoring case, and catch any exception, logging it and returning a default instead of
 * throwing.
 */
package com.soldador.sdk.mta.utils;

import android.content.Context;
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

public class APPSFLYEREventUtils {
    /**
     * Default rules, used until init receives a non-empty string. The field is public and mutable,
     * and init overwrites it with each non-empty input. A later init("") therefore re-parses the
     * last string given, not these defaults. Rules with an empty condition array carry only the
     * result flag. Example: the level rule has k "lvl" and 22 listed values.
     */
    public static String MJSON = "[{\"result\":\"Y\",\"condition\":[],\"event\":\"Firstopen\"}," +
            "{\"result\":\"Y\",\"condition\":[],\"event\":\"ResourceDownloadBegins\"}," +
            "{\"result\":\"Y\",\"condition\":[],\"event\":\"ResourceDownloadComplete\"}," +
            "{\"result\":\"Y\",\"condition\":[],\"event\":\"Register\"}," +
            "{\"result\":\"Y\",\"condition\":[],\"event\":\"LoginGame\"}," +
            "{\"result\":\"Y\",\"condition\":[],\"event\":\"RoleCreated\"}," +
            "{\"result\":\"Y\",\"condition\":[],\"event\":\"GameUnionJoined\"}," +
            "{\"result\":\"Y\",\"condition\":[],\"event\":\"FirstPurchase\"}," +
            "{\"result\":\"Y\",\"condition\":" +
            "[{\"v\":[{\"lvl\":\"LV4\"},{\"lvl\":\"LV9\"},{\"lvl\":\"LV11\"},{\"lvl\":\"LV15\"}," +
            "{\"lvl\":\"LV25\"},{\"lvl\":\"LV26\"},{\"lvl\":\"LV33\"},{\"lvl\":\"LV44\"}," +
            "{\"lvl\":\"LV50\"},{\"lvl\":\"LV55\"},{\"lvl\":\"LV90\"},{\"lvl\":\"LV125\"}," +
            "{\"lvl\":\"LV130\"},{\"lvl\":\"LV140\"},{\"lvl\":\"LV170\"},{\"lvl\":\"LV200\"}," +
            "{\"lvl\":\"LV250\"},{\"lvl\":\"LV280\"},{\"lvl\":\"LV300\"},{\"lvl\":\"LV320\"}," +
            "{\"lvl\":\"LV350\"},{\"lvl\":\"LV371\"}],\"k\":\"lvl\"}],\"event\":\"GameLevelChangedEvent\"}," +
            "{\"result\":\"Y\",\"condition\":[{\"v\":[{\"tsnm\":\"lunhuiCompleted\"}," +
            "{\"tsnm\":\"jingyanCompleted\"},{\"tsnm\":\"gerenbossCompleted\"}," +
            "{\"tsnm\":\"shijiebossCompleted\"},{\"tsnm\":\"shouhuCompleted\"}],\"k\":\"tsnm\"}],\"event\":\"GameTaskMovedEvent\"}," +
            "{\"result\":\"Y\",\"condition\":[{\"v\":[{\"job\":\"duanhun\"},{\"job\":\"huangmie\"},{\"job\":\"xiuluo\"}],\"k\":\"job\"}],\"event\":\"ChooseProfession\"}," +
            "{\"result\":\"Y\",\"condition\":[{\"v\":[{\"realm\":\"state1\"},{\"realm\":\"state2\"},{\"realm\":\"state3\"},{\"realm\":\"state4\"}],\"k\":\"realm\"}],\"event\":\"RealmLevel\"}]";

    /**
     * Parsed rules shared by every query method; null until init runs. isSend and isCondition
     * check for null. The two getAFCondition methods do not, so before init they hit a
     * NullPointerException, which their catch turns into an empty list.
     */
    private static JSONArray jsonArray;

    private static final String FILE_NAME = "com.soldador.mta.config.appsflyer";

    /**
     * Created when the class is first loaded, so Plugins.getData() must already hold the
     * Application by then. If it does not, class initialization fails and no static member of this
     * class can be used.
     */
    private static final SharedPreferences sharedPreferences = Plugins.getData().getApplication()
            .getSharedPreferences(
            FILE_NAME, Context.MODE_PRIVATE);

    private static final String KEY = "cache_key";


    /**
     * apply() writes asynchronously and does not re-parse. Only cacheDataInit reads the stored
     * string back, so new rules take effect only after cacheDataInit or init runs.
     */
    public static void putCache(String data) {
        sharedPreferences.edit().putString(KEY,data).apply();
    }

    public static String getCache(){
         return sharedPreferences.getString(KEY,"");
    }

    /**
     * With nothing cached, getCache returns an empty string and init keeps the current MJSON, so
     * the defaults (or the last string given) are parsed.
     */
    public static void cacheDataInit(){
         String value = getCache();
        init(value);
     }


    /**
     * MJSON is replaced before parsing, so an invalid string is kept in MJSON even though it fails
     * to parse. jsonArray then keeps its previous value (null on the first call), and only a log
     * line records the failure.
     */
    public static void init(String mJson) {
        if(!TextUtils.isEmpty(mJson)) {
            MJSON = mJson;
        }
        try {
            jsonArray = new JSONArray(MJSON);
        } catch (JSONException e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
    }


    /**
     * A null name gives false. No rules, no matching rule, or any exception gives true. Otherwise
     * the first rule whose name matches ignoring case decides, and only an exact "Y" result gives
     * true. Example: "firstopen" matches the Firstopen rule, whose "Y" gives true; an unknown name
     * matches nothing and also gives true.
     */
    public static boolean isSend(String eventName) {

        if(eventName == null) return false;

        try {
            if (jsonArray == null || jsonArray.length() < 1) {
                // 如果没有获取到mjson数据，则默认为true
                return true;
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is re-parsed from its string form. An element that is not an
                // object, or that lacks event or result, throws, and the method then ends in true.
                JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());
                String event = jsonObject.get("event").toString();
                if (eventName.toLowerCase().equals(event.toLowerCase())) {
                    String result = jsonObject.get("result").toString();
                    return "Y".equals(result);
                }
            }

            // 如果没有在mjson中找到，则默认为true
            return true;
        } catch (Exception e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
        return true;
    }

    /**
     * Unlike isSend, this keeps scanning past a matching rule whose condition array is empty, so
     * true means some rule with this name has at least one condition entry. Example:
     * GameLevelChangedEvent gives true, while Register, whose condition is [], gives false.
     * Missing rules or any exception give false.
     */
    public static boolean isCondition(String eventName) {

        if(eventName == null) return false;

        try {
            if (jsonArray == null || jsonArray.length() < 1) return false;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());
                String event = jsonObject.get("event").toString();
                if (eventName.toLowerCase().equals(event.toLowerCase())) {
                    // Walking the keys only tests whether a condition key exists, so a rule
                    // without one contributes nothing instead of throwing.
                    Iterator iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        if ("condition".equals(key)) {
                            String value = jsonObject.get("condition").toString();
                            if (!"".equals(value)) {
                                JSONArray conditionV = new JSONArray(value);
                                if (conditionV.length() > 0) return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
        return false;
    }



    /**
     * Returns the k of every condition entry in the first matching rule that has a condition key,
     * and stops there. Example: GameLevelChangedEvent gives [lvl]; Register gives an empty list
     * because its array is empty. Entries without k are skipped.
     */
    public static List<String> getAFConditionK(String eventName) {
        List<String> conditionKVList = new ArrayList<>();

       if(eventName == null) return conditionKVList;

        try {
            // There is no null check on jsonArray here. Before init, the NullPointerException is
            // caught below and an empty list is returned.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());
                String event = jsonObject.get("event").toString();
                if (eventName.toLowerCase().equals(event.toLowerCase())) {
                    Iterator iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        if ("condition".equals(key)) {
                            String value = jsonObject.get("condition").toString();
                            if ("".equals(value)) continue;
                            JSONArray conditionV = new JSONArray(value);
                            if (conditionV.length() < 1) return conditionKVList;
                            for (int ii = 0; ii < conditionV.length(); ii++) {
                                JSONObject jsonObjectIII = new JSONObject(conditionV.get(ii).toString());
                                Iterator iteratorII = jsonObjectIII.keys();
                                while (iteratorII.hasNext()) {
                                    String keyV = (String) iteratorII.next();
                                    if ("k".equals(keyV)) {
                                        conditionKVList.add(jsonObjectIII.get("k").toString());
                                    }
                                }
                            }
                            return conditionKVList;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
        return conditionKVList;
    }

    /**
     * Collects the values under v for each condition entry whose k equals name, ignoring case.
     * Example: (GameLevelChangedEvent, lvl) yields 22 strings, from LV4 to LV371, while name "job"
     * yields nothing for that rule. A null name throws inside the try, and the catch returns the
     * list as it stands.
     */
    public static List<String> getAFConditionV(String eventName, String name) {
        List<String> conditionVVList = new ArrayList<String>();

        if(eventName == null) return conditionVVList;

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());
                String event = jsonObject.get("event").toString();
                if (eventName.toLowerCase().equals(event.toLowerCase())) {
                    Iterator iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        if ("condition".equals(key)) {
                            String value = jsonObject.get("condition").toString();
                            if ("".equals(value)) continue;

                            JSONArray conditionV = new JSONArray(value);
                            if (conditionV.length() < 1) return conditionVVList;

                            for (int ii = 0; ii < conditionV.length(); ii++) {
                                JSONObject jsonObjectIII = new JSONObject(conditionV.get(ii).toString());
                                // k and v are read with get, so an entry missing either one
                                // throws. The scan then ends, returning only the values gathered
                                // from earlier entries.
                                String keyII = jsonObjectIII.get("k").toString();

                                JSONArray conditionVArr = new JSONArray(jsonObjectIII.get("v").toString());
                                // An empty v list returns at once, so later condition entries of
                                // the same rule are never examined.
                                if (conditionVArr.length() < 1) return conditionVVList;
                                for (int j = 0; j < conditionVArr.length(); j++) {
                                    if (name.toLowerCase().equals(keyII.toLowerCase())) {
                                        // The k test above ignores case, but each value object is
                                        // read with name exactly as passed. Example: name "LVL"
                                        // passes the test, then get("LVL") on {"lvl":"LV4"}
                                        // throws, and the caught exception returns the values
                                        // collected so far.
                                        conditionVVList.add(new JSONObject(conditionVArr.get(j).toString()).get(name).toString());
                                    }
                                }
                            }
                            return conditionVVList;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
        return conditionVVList;
    }

}

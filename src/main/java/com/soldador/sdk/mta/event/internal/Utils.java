/*
 * Serializes Events to JSON with fastjson and runs the validation that Event.Builder.build calls,
 * plus helpers for timestamps and ids. Two public static flags switch the header and body checks
 * for every caller at once; body checks are off by default.
 */
package com.soldador.sdk.mta.event.internal;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class Utils {
    //表头是否检测完整性,true检测,false不检测
    public static boolean isCheckHeader = true;
    //表内容是否检测完整性,true检测,false不检测
    public static boolean isCheckBody = false;

    private static final String DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /**
     * Fixed fields go in under short keys first and extra pairs are added afterwards, so a pair
     * whose key equals a fixed key such as uuid replaces that value; pairs with blank keys are
     * skipped.
     */
    static String toJsonString(Event event) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uuid", event.getUuid());
        //事件标识
        jsonObject.put("ctgr", event.getCategory());
        //事件标签
        jsonObject.put("labl", event.getLabel());
        jsonObject.put("crat", event.getCreatedAt());
        //客户端ID
        jsonObject.put("clid", event.getClientId());
        jsonObject.put("umid", event.getUmid());
        //用户id
        jsonObject.put("usid", event.getUserId());
        //渠道id
        jsonObject.put("cchd", event.getChannelId());
        //渠道名称
        jsonObject.put("cchn", event.getChannelName());
        //全局用户id
        jsonObject.put("gusd", event.getGlobalUserId());
        List<KVPair> kvPairs = event.getKvs();
        if(kvPairs != null && !kvPairs.isEmpty()) {
            for(KVPair pair : kvPairs) {
                String key = pair.getKey();
                String val = pair.getValue();
                if(key == null || key.trim().length() == 0) {
                    continue;
                }
                jsonObject.put(key, val);
            }
        }
        return jsonObject.toJSONString();
    }

    /**
     * 检测消息头信息
     * @param event
     */
    static void check(Event event) {
        // Checks stop at the first failure: a blank category throws before client_id is looked at.
        if (!isCheckHeader) return;

        if (isEmpty(event.getCategory())) {
            throwEmptyException("category");
        } else if (isEmpty(event.getClientId())) {
            throwEmptyException("client_id");
        }else if(!isEmpty(event.getUmid()) && event.getKvs() != null){
            List<KVPair> list = event.getKvs();
            for(KVPair kvPair:list) {
                if(isEmpty(kvPair.getKey())){
                    throw new RuntimeException("The key cann't be empty.");
                }
            }
        }
    }

    /**
     * 补充检测userid信息
     * @param event
     */
    public static void checkUserId(Event event) {
        if (!isCheckHeader) return;
        if (isEmpty(event.getUserId())) {
            throwEmptyException("user_id");
        }
    }

    /**
     * 检测消息体,主要是消息体中是否有未填值内容
     * @param event
     * @param pairs 键为待检测字段,值为报错时使用的字段名
     */
    public static void check(Event event, List<KVPair> pairs) {
        if (!isCheckBody) return;

        if (pairs != null && !pairs.isEmpty()) {
            for (KVPair pair : pairs) {
                String value = event.getValue(pair.getKey());
                if (isEmpty(value)) {
                    throwEmptyException(pair.getValue());
                }
            }
        }
    }

    public static void throwEmptyException(String field) {
        throw new RuntimeException(String.format("The field %s cann't be empty.", field));
    }

    public static boolean isEmpty(String value) {
        // Whitespace-only strings count as empty because of trim.
        return value == null || value.trim().length() == 0;
    }

    public static String getCurrentDateTimeStr() {
        // A new formatter per call, since SimpleDateFormat instances must not be shared between
        // threads; the Z pattern appends the zone offset, such as +0800.
        SimpleDateFormat format = new SimpleDateFormat(DATETIME_FORMAT);
        return format.format(new Date(System.currentTimeMillis()));
    }

    public static String getUUID() {
        // Removing the four hyphens leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getMACAddress() {
        return "";
    }
}

/*
 * Asks the server whether a questionnaire should be shown and caches the answer. The request is a
 * signed GET: format sorts, URL-encodes and joins the query parameters, the app key from settings
 * is appended, and the MD5 of that string becomes the signature parameter. A 2xx reply with body
 * code 0 stores the questionnaire title and enabled flag in the shared data store and calls
 * onSuccess. A non-zero body code, a non-2xx status or a network failure each go to onError.
 */
package com.soldador.sdk.framework.request;

import com.soldador.sdk.bean.questionnaire.QuestionnaireBean;
import com.soldador.sdk.bean.questionnaire.ResultQuestionnaire;
import com.soldador.sdk.framework.callback.QuestionnaireCallBack;
import com.soldador.sdk.gson.GsonUtils;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.NetCallBack;
import com.soldador.sdk.supper.inter.net.Response;
import com.soldador.sdk.utils.ExceptionUtils;
import com.soldador.sdk.utils.MD5Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Description： 请求是否展示问卷
 */
public class QuestionnaireFactory {

    /**
     * 是否展示问卷
     */
    public static void requestIsQuestionnaireShow(QuestionnaireCallBack callBack){
        String baseUrl = Plugins.getApi().getBaseUrl();
        String questionnaireSecretKey = Plugins.getSettingsConfig().getValues("realname_app_key");
        String clientId = Plugins.getData().getClientId();
        // The signature covers exactly these three entries, which are the same values sent in the
        // query string apart from signature itself.
        Map<String, String> signatureParamMap = new HashMap<>();
        signatureParamMap.put("client_id", clientId);
        signatureParamMap.put("channel", Plugins.getData().getChannelID());
        signatureParamMap.put("os", "android");
        String url = baseUrl + "questionnairecenter/questionnaire/status" +
                "?client_id=" + clientId +
                "&signature=" + MD5Utils.MD5(format(signatureParamMap) + questionnaireSecretKey) +
                "&channel=" + Plugins.getData().getChannelID() +
                "&os=android";

        Plugins.getRequest().get(null, url, new NetCallBack() {
            @Override
            public void onSuccess(Response response) {
                int code = response.code;
                String result = response.body;
                if (code >= 200 && code < 300) {
                    QuestionnaireBean questionnaireBean = GsonUtils.fromJson(result, QuestionnaireBean.class);
                    if (questionnaireBean.getCode() == 0) {
                        ResultQuestionnaire resultQuestionnaire = questionnaireBean.getResult();
                        String title = resultQuestionnaire.getTitle();
                        boolean enabled = resultQuestionnaire.isEnabled();
                        Plugins.getData().put("questionnaire_title", title);
                        // Stored as the string "true" or "false".
                        Plugins.getData().put("questionnaire_enabled", "" + enabled);
                        callBack.onSuccess();
                    } else {
                        callBack.onError("" + questionnaireBean.getCode());
                    }
                } else {
                   callBack.onError(""+code);
                }

            }

            @Override
            public void onFailure(String msg) {
                callBack.onError(msg);
            }
        });
    }

    /**
     * Builds the string to sign. The TreeMap orders the keys alphabetically, and any signature
     * entry is dropped so it never signs itself. Each pair is written as key=value, with only the
     * value URL-encoded as UTF-8.
     */
    private static String format(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        Map<String, String> treemap = new TreeMap<>(map);
        treemap.remove("signature");
        try {
            Set<Map.Entry<String, String>> set = treemap.entrySet();
            for (Map.Entry<String, String> entry : set) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Adds & only between pairs, so the result has no leading or trailing separator,
                // and an empty map gives an empty string.
                if (sb.length() > 0)
                    sb.append("&");
                sb.append(key).append("=")
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the error is logged and the partial string built so far is
            // returned.
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
        return sb.toString();
    }

}

/*
 * Shows the questionnaire web page inside an AgentWebFragment. The base class asks for the layout,
 * the web view parent and the URL, and this subclass supplies each of them. initView titles the
 * page from the stored "questionnaire_title" value and wires the close icon to finish the host
 * activity. getUrl reads the client, channel, user, role, server, level and VIP values from
 * Plugins data. It signs them with format plus the "realname_app_key" setting through MD5, then
 * appends the raw values and the signature as query parameters to the questionnaire content path
 * under the API base URL.
 */
package com.soldador.sdk.center.questionnaire;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldador.sdk.R;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.ui.AgentWebFragment;
import com.soldador.sdk.utils.ExceptionUtils;
import com.soldador.sdk.utils.MD5Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 *
 * 调查问卷fragment
 */

public class QuestionnaireFragment extends AgentWebFragment {

    /**
     * Creates the fragment with an empty argument Bundle; nothing is passed in, because the title
     * and every URL value are read from Plugins data when needed.
     */
    public static QuestionnaireFragment newInstance() {
        QuestionnaireFragment fragment = new QuestionnaireFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.soldador_sdk_questionnaire_fragment;
    }

    @Override
    protected void initView() {
        // The base setup runs first, so the views looked up below are found in the inflated
        // layout.
        super.initView();
        TextView titleView = (TextView)findViewById(R.id.title_web_view);
        titleView.setText(Plugins.getData().get("questionnaire_title"));

        ImageView close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing ends the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        // The web view is placed into the container with id webView from the layout returned by
        // getLayout.
        return (ViewGroup) findViewById(R.id.webView);
    }

    @Override
    protected String getUrl() {
        StringBuilder sb = new StringBuilder();
        // The map holds the same nine values as the query built below, under the same keys;
        // server_id carries getGamePlatformId and region_id carries getGameServerId in both
        // places, so the two must stay in step.
        Map<String, String> params = new HashMap<>();
        params.put("client_id", Plugins.getData().getClientId());
        params.put("channel", Plugins.getData().getChannelID());
        params.put("os", "android");
        params.put("user_id", Plugins.getData().getUserId());
        params.put("role_id", Plugins.getData().getRoleId());
        params.put("server_id", Plugins.getData().getGamePlatformId());
        params.put("region_id", Plugins.getData().getGameServerId());
        params.put("level", Plugins.getData().getLevel());
        params.put("vip_level", Plugins.getData().getVip());
        String appKey = Plugins.getSettingsConfig().getValues("realname_app_key");

        // The hashed input is the sorted, encoded string with the app key appended directly and no
        // separator, e.g. "channel=c&client_id=1&...&vip_level=2" followed by the key value.
        String signature = MD5Utils.MD5(format(params) + appKey);

        // The query lists the values in a fixed order and unencoded; only the signature uses the
        // sorted, encoded form, so any key added to the URL must also go into params to be covered
        // by the signature.
        sb.append(Plugins.getApi().getBaseUrl())
                .append("questionnairecenter/questionnaire/content")
                .append("?")
                .append("client_id")
                .append("=")
                .append(Plugins.getData().getClientId())
                .append("&")
                .append("user_id")
                .append("=")
                .append(Plugins.getData().getUserId())
                .append("&")
                .append("role_id")
                .append("=")
                .append(Plugins.getData().getRoleId())
                .append("&")
                .append("channel")
                .append("=")
                .append(Plugins.getData().getChannelID())
                .append("&")
                .append("os")
                .append("=")
                .append("android")
                .append("&")
                .append("server_id")
                .append("=")
                .append(Plugins.getData().getGamePlatformId())
                .append("&")
                .append("region_id")
                .append("=")
                .append(Plugins.getData().getGameServerId())
                .append("&")
                .append("level")
                .append("=")
                .append(Plugins.getData().getLevel())
                .append("&")
                .append("vip_level")
                .append("=")
                .append(Plugins.getData().getVip())
                .append("&")
                .append("signature")
                .append("=")
                .append(signature);
        return sb.toString();
    }




    /**
     * Builds the string to sign. The TreeMap sorts keys in natural String order, any "signature"
     * key is dropped, each value is URL-encoded as UTF-8 and the pairs are joined by "&". For
     * {os=android, level=5} the result is "level=5&os=android"; an empty map gives an empty
     * string.
     */
    private static String format(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        Map<String, String> treeMap = new TreeMap<>(params);
        treeMap.remove("signature");

        try {
            for (Map.Entry<String, String> entry : treeMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (sb.length() > 0) {
                    sb.append("&");
                }

                // The separator is added before every pair except the first, so the result has no
                // leading or trailing "&".
                sb.append(key).append("=").append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected;
            // if it is reached, the pairs built so far are returned.
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }

        return sb.toString();
    }


}

/*
 * Builds requests for the settings service. Each method composes a URL from the API base URL and
 * the "sdksettings" service name, adds access-token and TTG headers, and hands the request with
 * the caller's callback to Plugins.getRequest(). sdksettings fetches settings per channel, and tf
 * posts a body to the TTG path. The two switch methods query the login and pay switches by package
 * name.
 */
package com.soldador.sdk.center.settings;

import android.text.TextUtils;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.ups.server.settings.SettingsCenterAdapter;

import java.util.HashMap;
import java.util.Map;

public class SettingsImpl extends SettingsCenterAdapter{

    private String serverName = "sdksettings";


    @Override
    public void sdksettings(ICallBack callBack) {
        String baseUrl = Plugins.getApi().getBaseUrl();
        String channel = Plugins.getData().getChannel().toLowerCase();
        // An empty channel falls back to the path segment "soldador".
        if (TextUtils.isEmpty(channel)) channel = "soldador";

        // With a base URL ending in "/" and channel "Abc", the URL is base +
        // "sdksettings/sdksettings/abc".
        String url = baseUrl + serverName + "/sdksettings/" + channel;
        Map headers = new HashMap();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        // This method sends a freshly generated TTG; the other methods here send the TTG stored in
        // Plugins data.
        headers.put("X-Soldador-TTG", Plugins.getUtils().getTtg().ttg());
        headers.put("X-Soldador-Access-Token", Plugins.getData().getAppXSoldaDorAccessToken());
        Plugins.getRequest().get(headers, url, callBack);
    }

    @Override
    public void tf(String body, ICallBack callBack) {
        String baseUrl = Plugins.getApi().getBaseUrl();
        String url = baseUrl + serverName + "/sdksettings/ttg/tf";
        Map headers = new HashMap();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("X-Soldador-Access-Token", Plugins.getData().getAppXSoldaDorAccessToken());
        headers.put("X-Soldador-TTG", Plugins.getData().getTtg());
        // This is the only call here that sends a body; it is passed as given, under the JSON
        // content type.
        Plugins.getRequest().requestBody(headers, url, body, callBack);
    }

    @Override
    public void sdkSwitchL(ICallBack callBack) {
        String baseUrl = Plugins.getApi().getBaseUrl();
        // The local name shadows the field and holds the same value.
        String serverName = "sdksettings";
        String packageName = Plugins.getUtils().getApkUtils().getPackageName();
        String url = baseUrl+serverName+"/sdkswitch/login?package_name=" + packageName;
        Map headers = new HashMap();

        // The login switch request sends no Content-Type header, unlike the pay switch request.
        headers.put("X-Soldador-Access-Token", Plugins.getData().getAppXSoldaDorAccessToken());
        headers.put("X-Soldador-TTG", Plugins.getData().getTtg());

        Plugins.getRequest().get(headers, url, callBack);

    }

    @Override
    public void sdkSwitchP(ICallBack callBack) {

        String baseUrl = Plugins.getApi().getBaseUrl();
        String serverName = "sdksettings";
        String packageName = Plugins.getUtils().getApkUtils().getPackageName();
        String url = baseUrl+serverName+"/sdkswitch/pay?package_name=" + packageName;
        Map headers = new HashMap();

        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("X-Soldador-Access-Token", Plugins.getData().getAppXSoldaDorAccessToken());
        headers.put("X-Soldador-TTG", Plugins.getData().getTtg());

        Plugins.getRequest().get(headers, url, callBack);
    }
}

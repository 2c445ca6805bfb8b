/*
 * Declares the app-wide state a data holder exposes as paired getters and setters: the Application
 * and main Activity, channel identifiers, two lists of base URLs, client credentials, the app
 * access token with its type and expiry, several version strings and device identifiers. Every
 * value is a reference type, so an implementation may return null for anything not yet set.
 * Nothing here orders the calls, and whether a getter sees a setter's value depends on the
 * implementation.
 */
package com.soldador.sdk.supper.inter.data;

import android.app.Activity;
import android.app.Application;

import java.util.List;

public interface IApp {

    Application getApplication();

    void setApplication(Application application);

    Activity getMainActivity();

    void setMainActivity(Activity mainActivity);

    String getChannelID();

    void setChannelID(String channelID);

    String getChannel();

    void setChannel(String channel);

    /**
     * Both URL properties hold a list of strings rather than a single string.
     */
    List<String> getCdnBaseUrl();

    void setCdnBaseUrl(List<String> cdnBaseUrl);

    List<String> getBaseUrl();

    void setBaseUrl(List<String> baseUrl);

    String getClientId();

    void setClientId(String clientId);

    String getClientSecret();

    void setClientSecret(String clientSecret);

    String getAppExpiresin();

    void setAppExpiresin(String appExpiresin);

    String getAppXSoldaDorAccessToken();

    void setAppXSoldaDorAccessToken(String appXSoldaDorAccessToken);

    String getAppTokenType();

    void setAppTokenType(String appTokenType);

    String getClientVersion();

    void setClientVersion(String clientVersion);

    String getSdkVersion();

    void setSdkVersion(String sdkVersion);

    String getSdkFrameworkVersion();

    void setSdkFrameworkVersion(String sdkFrameworkVersion);

    String getMtaFrameworkVersion();

    void setMtaFrameworkVersion(String mtaFrameworkVersion);

    String getAdCode();

    void setAdCode(String adCode);

    String getUmid();

    void setUmid(String umid);

    String getImei();

    void setImei(String imei);

    String getOaid();

    void setOaid(String oaid);


    String getGoogleAdId();

    void setGoogleAdId(String googleAdId);

    String getTtg();

    void setTtg(String ttg);

    String getRegisteredAt();

    void setRegisteredAt(String registeredAt);
}

package com.soldador.sdk.api;

import com.soldador.sdk.supper.inter.api.IAPI;
import com.soldador.sdk.supper.inter.api.IStrategy;

import java.util.List;

/**
 * The server urls of this process. A new ApiImpl is made for every Plugins.getApi() call, so the
 * urls live in static fields. The base url is null until the CDN list has been read at init.
 */
public class ApiImpl implements IAPI {

    private static String baseUrl;
    private static List<String> baseUrls;
    private static String logUrl;
    private static List<String> logUrls;
    private static String realnameUrl;
    private static List<String> realnameUrls;

    /**
     * IStrategy carries no settings, so there is nothing to take from it: onSwitch always moves
     * on in list order.
     */
    @Override
    public void setStrategy(IStrategy strategy) {
    }

    /**
     * The full url of a path below the base url, e.g. "usercenter/user/me".
     */
    @Override
    public String url(String url) {
        return baseUrl + url;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        ApiImpl.baseUrl = baseUrl;
    }

    @Override
    public List<String> getBaseUrls() {
        return baseUrls;
    }

    @Override
    public void setBaseUrls(List<String> baseUrls) {
        ApiImpl.baseUrls = baseUrls;
    }

    @Override
    public String getLogUrl() {
        return logUrl;
    }

    @Override
    public void setLogUrl(String logUrl) {
        ApiImpl.logUrl = logUrl;
    }

    @Override
    public List<String> getLogUrls() {
        return logUrls;
    }

    @Override
    public void setLogUrls(List<String> logUrls) {
        ApiImpl.logUrls = logUrls;
    }

    @Override
    public String getRealnameUrl() {
        return realnameUrl;
    }

    @Override
    public void setRealnameUrl(String realnameUrl) {
        ApiImpl.realnameUrl = realnameUrl;
    }

    @Override
    public void setRealnameUrls(List<String> realnameUrls) {
        ApiImpl.realnameUrls = realnameUrls;
    }

    /**
     * Moves the base, log and real-name urls on to the next entry of their CDN lists (after the
     * last comes the first again), e.g. when the current server does not answer.
     */
    @Override
    public void onSwitch() {
        baseUrl = next(baseUrls, baseUrl);
        logUrl = next(logUrls, logUrl);
        realnameUrl = next(realnameUrls, realnameUrl);
    }

    private static String next(List<String> urls, String current) {
        if (urls == null || urls.isEmpty()) {
            return current;
        }
        return urls.get((urls.indexOf(current) + 1) % urls.size());
    }
}

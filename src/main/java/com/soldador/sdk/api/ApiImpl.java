package com.soldador.sdk.api;

import com.soldador.sdk.supper.inter.api.IAPIAdapter;

/**
 * The server urls of this process. A new ApiImpl is made for every Plugins.getApi() call, so the
 * urls live in static fields. The base url is null until the CDN list has been read at init. Only
 * the base and log urls are read back; the url lists and the real-name url that init also sets
 * are read by nothing, so they go to IAPIAdapter's no-op setters.
 */
public class ApiImpl extends IAPIAdapter {

    private static String baseUrl;
    private static String logUrl;

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        ApiImpl.baseUrl = baseUrl;
    }

    @Override
    public String getLogUrl() {
        return logUrl;
    }

    @Override
    public void setLogUrl(String logUrl) {
        ApiImpl.logUrl = logUrl;
    }
}

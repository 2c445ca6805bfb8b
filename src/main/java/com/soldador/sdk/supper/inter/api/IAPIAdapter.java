/*
 * Implements IAPI as a no-op: every setter and onSwitch discard their argument, and every getter,
 * url included, returns null, so a subclass overrides only the members it needs.
 */
package com.soldador.sdk.supper.inter.api;

import java.util.List;

public class IAPIAdapter implements IAPI {
    @Override
    public void setStrategy(IStrategy strategy) {

    }

    @Override
    public String url(String url) {
        // Returns null rather than echoing its input, so url("/a") yields null here whatever is
        // passed.
        return null;
    }

    @Override
    public String getBaseUrl() {
        return null;
    }

    @Override
    public void setBaseUrl(String baseUrl) {

    }

    @Override
    public List<String> getBaseUrls() {
        return null;
    }

    @Override
    public void setBaseUrls(List<String> baseUrls) {

    }

    @Override
    public String getLogUrl() {
        return null;
    }

    @Override
    public void setLogUrl(String logUrl) {

    }

    @Override
    public List<String> getLogUrls() {
        return null;
    }

    @Override
    public void setLogUrls(List<String> logUrls) {

    }

    @Override
    public String getRealnameUrl() {
        return null;
    }

    @Override
    public void setRealnameUrl(String realnameUrl) {

    }

    @Override
    public void setRealnameUrls(List<String> realnameUrls) {

    }

    @Override
    public void onSwitch() {

    }
}

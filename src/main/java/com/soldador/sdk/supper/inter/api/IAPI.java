/*
 * Declares a URL provider: a settable strategy, a url transform on one string, accessors for base,
 * log and realname addresses in single and list forms, and an onSwitch hook.
 */
package com.soldador.sdk.supper.inter.api;

import com.soldador.sdk.supper.inter.supper.ISupper;

import java.util.List;

public interface IAPI extends ISupper {

    void setStrategy(IStrategy strategy);

    String url(String url);

    String getBaseUrl();

    void setBaseUrl(String baseUrl);

    List<String> getBaseUrls();

    void setBaseUrls(List<String> baseUrls);

    String getLogUrl();

    void setLogUrl(String logUrl);

    List<String> getLogUrls();

    void setLogUrls(List<String> logUrls);

    String getRealnameUrl();

    void setRealnameUrl(String realnameUrl);

    void setRealnameUrls(List<String> realnameUrls);

    void onSwitch();
}

package com.soldador.sdk.bean.cdn;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * One entry of the CDN list: the server base url, and optionally the log and real-name urls.
 */
public class CdnBean extends Bean {

    private String url;
    private String log_url;
    private String realname_url;

    public String getUrl() {
        return url;
    }

    public String getLog_url() {
        return log_url;
    }

    public String getRealname_url() {
        return realname_url;
    }
}

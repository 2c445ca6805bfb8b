package com.soldador.sdk.framework.parameter;

import android.app.Activity;
import android.app.Application;

import com.soldador.sdk.framework.callback.InitCallBack;

/**
 * One shared instance per process, filled in by the Builder. Values keep what was set last, so a
 * later init (e.g. the retry of the init warning screen, which sets only activity and callBack)
 * reuses the Application and language of the game's first build. The activity is not kept, since
 * nothing reads it.
 */
public class InitParams implements Params {

    private static InitParams initParams;
    private Application application;
    private String language;
    private boolean inited;
    /**
     * Public field, so CJSDK can replace it with its main-thread wrapper.
     */
    public InitCallBack<String, String> callBack;

    private InitParams() {

    }

    private static InitParams getInstance() {
        if (initParams == null) {
            synchronized (InitParams.class) {
                initParams = new InitParams();
            }
        }
        return initParams;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * The language the game set, e.g. "zh_Hant_TW"; when empty CJSDK keeps the current one.
     */
    public String getLanguage() {
        return language;
    }

    public InitCallBack<String, String> getCallback() {
        return callBack;
    }

    /**
     * Whether the server part of init succeeded; set by CJSDKImplAdapter before it hands the
     * params to the registered implementation.
     */
    public void setInited(boolean inited) {
        this.inited = inited;
    }

    public boolean isInited() {
        return inited;
    }

    public static class Builder {
        private static Builder builder = null;
        private static InitParams initParams;

        private Builder() {
            initParams = InitParams.getInstance();
        }

        public static Builder bulider() {
            if (builder == null) {
                synchronized (Builder.class) {
                    builder = new Builder();
                }
            }
            return builder;
        }

        public Builder application(Application application) {
            initParams.application = application;
            return this;
        }

        /**
         * Default language of the SDK screens, e.g. "zh_Hant_TW"; empty keeps the current one.
         */
        public Builder setLanguage(String language) {
            initParams.language = language;
            return this;
        }

        public Builder activity(Activity activity) {
            return this;
        }

        public Builder callBack(InitCallBack<String, String> callBack) {
            initParams.callBack = callBack;
            return this;
        }

        public InitParams build() {
            return initParams;
        }
    }
}

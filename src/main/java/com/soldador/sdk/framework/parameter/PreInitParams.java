/*
 * Holds the Application for pre-initialisation in one shared instance. The cached builder's
 * application method stores it there and also passes it to the common and data plugins. build then
 * returns the instance, which SoldaDorApplication hands to CJSDK.preInit.
 */
package com.soldador.sdk.framework.parameter;

import android.app.Application;

import com.soldador.sdk.supper.client.Plugins;

public class PreInitParams implements Params {
    private static PreInitParams initParams;
    /**
     * Null until Builder.application is called, and a later call replaces it.
     */
    private Application application;

    private PreInitParams() {

    }

    private static PreInitParams getInstance() {
        if (initParams == null) {
            synchronized (PreInitParams.class) {
                initParams = new PreInitParams();
            }
        }
        return initParams;
    }

    public Application getApplication() {
        return application;
    }

    public static class Builder {
        private static Builder builder = null;
        /**
         * An instance field, but because the builder itself is cached it refers to the shared
         * PreInitParams.
         */
        private PreInitParams initParams;

        private Builder() {
            initParams = PreInitParams.getInstance();
        }

        public static Builder bulider() {
            if (builder == null) {
                synchronized (Builder.class) {
                    builder = new Builder();
                }
            }
            return builder;
        }

        /**
         * Side effect: the application is handed to Plugins.getCommon() and Plugins.getData() right
         * away, before build() is called.
         */
        public Builder application(Application application) {
            this.initParams.application = application;
            Plugins.getCommon().setApplication(application);
            Plugins.getData().setApplication(application);
            return this;
        }

        public PreInitParams build() {
            return initParams;
        }
    }
}

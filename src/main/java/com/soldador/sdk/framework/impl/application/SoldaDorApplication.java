package com.soldador.sdk.framework.impl.application;

import com.soldador.sdk.framework.application.CJApplication;
import com.soldador.sdk.framework.client.CJSDK;
import com.soldador.sdk.framework.parameter.PreInitParams;

/**
 * APP Application
 */
public class SoldaDorApplication extends CJApplication {

    /**
     *  NULL
     * if you have initialization operation, can continue to write in this class
     * 如果你有初始化操作，可继续写在本类
     */

    @Override
    public void onCreate() {
        super.onCreate();
        CJSDK.getInstance().preInit(PreInitParams.Builder.bulider().application(this).build());
    }
}

/*
 * Joins the string-based SDK and game event callbacks with application init.
 */
package com.soldador.sdk.mta.imta.inter;

import android.app.Application;

public interface IMTA extends IMTA_SDK,IMTA_APP {

    //初始化
    void init(Application application);

    //自定义事件
    @Override
    void onCustomizedEvent(String str);

}

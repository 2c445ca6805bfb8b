package com.soldador.sdk.mta.platform;

import android.app.Application;

import com.soldador.sdk.mta.event.CustomizedEvent;

/**
 * Description:   主要接口   需要子类实现
 */

public interface IMta extends ISDK, IAPP{

    //初始化
    void init(Application application);

    //自定义事件
    void onCustomizedEvent(CustomizedEvent.Builder builder);

}

package com.soldador.sdk.common;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * 上下文工具类
 */

public class ContextInfo {

    //Application类的实例
    public static Application application;

    // 上下文
    public static WeakReference<Context> context;
}

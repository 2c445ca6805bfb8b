/*
 * Keeps one payment callback in a static field shared across the SDK.
 */
package com.soldador.sdk.common;

import com.soldador.sdk.framework.callback.PayCallBack;

public class __CALLBACK__ {

    public static PayCallBack PAY_CALLBACK;
}

/*
 * Concrete subclass of CallBack adding nothing, so it behaves exactly as CallBack.
 */
package com.soldador.sdk.supper.inter.callback;

public class DBCallBack extends CallBack {
}

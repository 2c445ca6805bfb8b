/*
 * Abstract subclass of CallBack with no members, so it cannot be instantiated directly.
 */
package com.soldador.sdk.supper.inter.callback;

public abstract class LoginCallBack extends CallBack {
}

/*
 * Notifies an account switch, carrying a payload of caller-chosen type T.
 */
package com.soldador.sdk.framework.callback;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface SwitchAccountCallBack<T> extends ISupper {
    void onSwitchAccount(T data);
}

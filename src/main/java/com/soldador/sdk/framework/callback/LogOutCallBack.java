/*
 * Notifies a logout, carrying a payload of the implementer's chosen type T.
 */
package com.soldador.sdk.framework.callback;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface LogOutCallBack<T> extends ISupper {

    void onLogOut(T data);
}

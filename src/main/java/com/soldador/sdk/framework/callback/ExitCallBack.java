/*
 * Callback receiving an exit result whose payload type T the implementer chooses.
 */
package com.soldador.sdk.framework.callback;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface ExitCallBack<T> extends ISupper {
    void exit(T data);
}

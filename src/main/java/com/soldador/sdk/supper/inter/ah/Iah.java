/*
 * Declares two operations, l and p, that each take a mode string and a callback.
 */
package com.soldador.sdk.supper.inter.ah;

import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.supper.ISupper;

public interface Iah extends ISupper {

    void l(String mode, ICallBack callback);

    void p(String mode, ICallBack callback);
}

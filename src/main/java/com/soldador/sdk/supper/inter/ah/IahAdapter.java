/*
 * Implements Iah with empty bodies; l and p return at once without touching the callback.
 */
package com.soldador.sdk.supper.inter.ah;

import com.soldador.sdk.supper.inter.callback.ICallBack;

public class IahAdapter implements Iah {
    @Override
    public void l(String mode, ICallBack callback) {

    }

    @Override
    public void p(String mode, ICallBack callback) {

    }

}

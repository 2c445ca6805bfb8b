/*
 * IInit implementation that reports itself as not integrated and whose onInit returns without
 * doing anything or invoking the callback.
 */
package com.soldador.sdk.supper.inter.init;

import android.app.Application;

import com.soldador.sdk.supper.inter.callback.CallBack;

public class IHuaweiInit implements IInit{
    @Override
    public void onInit(Application application, CallBack callBack) {

    }

    @Override
    public boolean isIntegrated() {
        return false;
    }
}

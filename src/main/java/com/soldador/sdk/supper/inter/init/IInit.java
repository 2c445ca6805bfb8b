/*
 * Contract for an initialisation step that answers isIntegrated and runs onInit with the
 * Application and a CallBack.
 */
package com.soldador.sdk.supper.inter.init;

import android.app.Application;

import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.supper.inter.supper.ISupper;

public interface IInit extends ISupper {

    boolean isIntegrated();

    void onInit(Application application, CallBack callBack);

}

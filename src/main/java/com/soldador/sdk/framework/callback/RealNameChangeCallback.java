/*
 * Notifies listeners of a real-name change, passing a UType value describing it.
 */
package com.soldador.sdk.framework.callback;

import com.soldador.sdk.data.UType;
import com.soldador.sdk.supper.inter.supper.ISupper;

public interface RealNameChangeCallback extends ISupper {

    void onRealNameChange(UType uType);
}

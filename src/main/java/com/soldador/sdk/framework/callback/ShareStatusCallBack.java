/*
 * Delivers two flags at once: whether sharing is enabled and whether screen capture is forced.
 */
package com.soldador.sdk.framework.callback;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface ShareStatusCallBack extends ISupper {
    void status(boolean enable, boolean forceScreenCap);
}

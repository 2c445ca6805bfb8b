/*
 * Reports share success or failure, with no data passed to either method.
 */
package com.soldador.sdk.framework.callback;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface ShareCallBack extends ISupper {
    void onSuccess();

    void onFailure();
}

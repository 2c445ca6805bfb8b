/*
 * Reports a user-source change as a single boolean flag named webUser.
 */
package com.soldador.sdk.framework.callback;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface UserSourceChangeCallback extends ISupper {

    void onUserSourceChange(boolean webUser);
}

/*
 * Declares a listener with a single showReward method that takes no arguments and returns nothing.
 */
package com.soldador.sdk.supper.inter.pay;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface FetchRewardListener extends ISupper {
    void showReward();
}

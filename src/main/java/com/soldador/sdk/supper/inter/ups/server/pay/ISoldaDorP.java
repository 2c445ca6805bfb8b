/*
 * Payment service contract that adds nothing beyond ISupper.
 */
package com.soldador.sdk.supper.inter.ups.server.pay;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface ISoldaDorP extends ISupper {


}

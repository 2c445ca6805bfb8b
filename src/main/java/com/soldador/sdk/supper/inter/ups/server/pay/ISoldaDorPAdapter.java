/*
 * Empty payment implementation with no methods to override.
 */
package com.soldador.sdk.supper.inter.ups.server.pay;

public class ISoldaDorPAdapter  implements  ISoldaDorP {
}

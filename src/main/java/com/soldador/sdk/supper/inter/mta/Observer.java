/*
 * Adds nothing to IMtaDataPool, so subscribers receive the same inser, delete and send calls as
 * the pool.
 */
package com.soldador.sdk.supper.inter.mta;

public interface Observer extends IMtaDataPool{

}

/*
 * Declares three operations on a single IMtaData record: inser, delete and send.
 */
package com.soldador.sdk.supper.inter.mta;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface IMtaDataPool extends ISupper {
    void inser(IMtaData data);

    void delete(IMtaData data);

    void send(IMtaData data);
}

/*
 * Declares one method for registering an Observer with a source.
 */
package com.soldador.sdk.supper.inter.mta;

public interface Observable {

    void subscribe(Observer observer);

}

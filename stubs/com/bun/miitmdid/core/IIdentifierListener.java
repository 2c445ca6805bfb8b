/*
 * Stand-in for the result listener of the MSA device-id (OAID) SDK, written from the project's
 * callers: isSupport tells whether the device gives ids, supplier holds them when it does.
 */
package com.bun.miitmdid.core;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}

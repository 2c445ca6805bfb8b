/*
 * Stand-in for the id holder of the MSA device-id (OAID) SDK, written from the project's callers.
 */
package com.bun.miitmdid.core;

public interface IdSupplier {

    String getOAID();
}

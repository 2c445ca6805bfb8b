package com.bun.miitmdid.core;

/**
 * Stand-in for the id holder of the MSA device-id (OAID) SDK, written from the project's callers.
 */
public interface IdSupplier {

    String getOAID();
}

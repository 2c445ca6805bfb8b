/*
 * Empty class with no members; IAPI.setStrategy takes an instance of it.
 */
package com.soldador.sdk.supper.inter.api;

public class IStrategy {
}

/*
 * Declares an empty interface that adds no methods or constants.
 */
package com.soldador.sdk.supper.inter.io;

public interface IIO {
}

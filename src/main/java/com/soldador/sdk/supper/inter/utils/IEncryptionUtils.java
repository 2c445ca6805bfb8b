/*
 * Paired encode and decode operations on strings.
 */
package com.soldador.sdk.supper.inter.utils;

public interface IEncryptionUtils {
    String encode(String string);
    String decode(String s);
}

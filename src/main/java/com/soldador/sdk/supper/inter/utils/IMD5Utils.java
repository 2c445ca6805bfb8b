/*
 * Hashes a string with MD5 and returns text.
 */
package com.soldador.sdk.supper.inter.utils;

public interface IMD5Utils {
    String md5(String string);
}

/*
 * Builds a ttg string, optionally from extra key-value data.
 */
package com.soldador.sdk.supper.inter.utils;

import java.util.Map;

public interface ITTGUtils {

    String ttg();
    String ttg(Map<String, String> extraData);
}

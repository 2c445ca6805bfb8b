/*
 * Shows a toast message, with or without an explicit Context.
 */
package com.soldador.sdk.supper.inter.utils;

import android.content.Context;

public interface IToastUtils {

    void show(Context context, String message);

    void show(String message);
}

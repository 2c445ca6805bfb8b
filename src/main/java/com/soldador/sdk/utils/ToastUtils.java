/*
 * Shows long-duration toasts by posting each one to the main thread through ThreadPoolUtils, so
 * callers may invoke show from any thread; the toast appears after the call returns.
 */
package com.soldador.sdk.utils;

import android.content.Context;
import android.widget.Toast;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.utils.IToastUtils;

public class ToastUtils implements IToastUtils {
    private static final ToastUtils toastUtils = new ToastUtils();

    public static ToastUtils getInstance() {
        return toastUtils;
    }

    @Override
    public void show(final Context context, final String text) {
        // The parameters are final so that the anonymous Runnable can capture them.
        ThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void show(final String s) {
        ThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Uses the application from Plugins.getCommon(), so no caller context is needed.
                Toast.makeText(Plugins.getCommon().getApplication(), s, Toast.LENGTH_LONG).show();
            }
        });
    }
}

/*
 * Part of the small stand-in for the AndroidAutoSize screen adaptation library (not available from
 * a registry), written from the project's callers. Told before and after a page (activity or
 * fragment) is adapted.
 */
package com.soldador.sdk.autosize;

import android.app.Activity;

public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}

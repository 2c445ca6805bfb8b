/*
 * Small stand-in for the AndroidAutoSize screen adaptation library (not available from a
 * registry), written from the project's callers. Once initialised it adapts every activity when
 * it is created and started: the screen width is divided into AutoSizeConfig's design width, and
 * one design unit becomes the density of dp/sp and, with Subunits.MM, the size of 1 mm.
 */
package com.soldador.sdk.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soldador.sdk.autosize.unit.Subunits;

public final class AutoSize {

    private static Application application;

    private AutoSize() {
    }

    /**
     * Registers the adaptation with the application once per process; later calls do nothing.
     */
    public static synchronized void checkAndInit(Application application) {
        if (AutoSize.application != null) {
            return;
        }
        AutoSize.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                if (AutoSizeConfig.getInstance().isCustomFragment() && activity instanceof FragmentActivity) {
                    final FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    fragmentActivity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                            new FragmentManager.FragmentLifecycleCallbacks() {
                                @Override
                                public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
                                    autoConvertDensity(f, fragmentActivity);
                                }
                            }, true);
                }
                autoConvertDensity(activity, activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                autoConvertDensity(activity, activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /**
     * Initialises the adaptation in the process of the given context (any process of the app).
     */
    public static void initCompatMultiProcess(Context context) {
        checkAndInit((Application) context.getApplicationContext());
    }

    /**
     * Adapts the resources of the activity and of the application for the page target.
     */
    static void autoConvertDensity(Object target, Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getDesignWidthInDp() <= 0) {
            return;
        }
        if (config.getOnAdaptListener() != null) {
            config.getOnAdaptListener().onAdaptBefore(target, activity);
        }
        int screenWidth;
        if (config.isUseDeviceSize()) {
            DisplayMetrics real = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
            screenWidth = real.widthPixels;
        } else {
            screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        }
        float density = screenWidth / (float) config.getDesignWidthInDp();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float fontRatio = system.scaledDensity / system.density;

        apply(activity.getResources().getDisplayMetrics(), density, fontRatio, config.getUnitsManager());
        apply(application.getResources().getDisplayMetrics(), density, fontRatio, config.getUnitsManager());

        if (config.isLog()) {
            Log.d("AutoSize", target.getClass().getName() + " adapted: designWidthInDp = "
                    + config.getDesignWidthInDp() + ", screenWidth = " + screenWidth + ", unit = " + density + "px");
        }
        if (config.getOnAdaptListener() != null) {
            config.getOnAdaptListener().onAdaptAfter(target, activity);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, float fontRatio, UnitsManager units) {
        if (units.isSupportDP()) {
            metrics.density = density;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT + 0.5f);
        }
        if (units.isSupportSP()) {
            metrics.scaledDensity = density * fontRatio;
        }
        if (units.getSupportSubunits() == Subunits.MM) {
            // TypedValue: 1 mm = xdpi / 25.4 px
            metrics.xdpi = density * 25.4f;
        }
    }
}

package com.soldador.sdk.mta;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * Follows the app's started activities and reports the game going to the background (no
 * activity of the app visible any more) and coming back to the foreground, as the MTA
 * GameBackgroundSwitchedEvent / GameForegroundSwitchedEvent. An activity started before
 * registration is not in the set, so its stop while another activity is shown changes nothing;
 * a stop for a configuration change is not a switch either.
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    private static Application registeredOn;

    /** Follows the application's activities; once, however often init runs. */
    public static synchronized void register(Application application) {
        if (registeredOn != application) {
            registeredOn = application;
            application.registerActivityLifecycleCallbacks(new ActivityLifecycle());
        }
    }

    private final Set<Activity> started = new HashSet<>();

    private boolean background = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started.add(activity);
        if (background) {
            background = false;
            MTAUtils.onGameForegroundSwitched();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started.remove(activity);
        if (started.isEmpty() && !background && !activity.isChangingConfigurations()) {
            background = true;
            MTAUtils.onGameBackgroundSwitched();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

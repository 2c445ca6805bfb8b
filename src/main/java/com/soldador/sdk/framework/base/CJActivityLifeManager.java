/*
 * Fans out Activity lifecycle events to registered IActivityCallback listeners through one
 * process-wide instance obtained from getInstance. Each dispatch method walks the shared list in
 * registration order and calls the same-named hook on every callback, so an exception thrown by
 * one callback stops the later ones from hearing that event. Callbacks join through
 * setActivityCallBack; no removal method exists here, so a listener stays registered for the life
 * of the process unless a caller edits the list returned by getIActivityCallBack.
 */
package com.soldador.sdk.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

public class CJActivityLifeManager {

    /**
     * Registered callbacks in insertion order, which is also dispatch order; a plain ArrayList, so
     * registration and dispatch are not synchronised against each other.
     */
    private List<IActivityCallback> activityCallbacks;

    /**
     * Lazily created sole instance; volatile so that the double-checked locking in getInstance
     * never hands another thread a partly constructed object.
     */
    private static volatile CJActivityLifeManager activituCallBackManager;

    private CJActivityLifeManager() {
        activityCallbacks = new ArrayList<>(1);
    }

    /**
     * The first check skips locking once the instance exists; the second, inside the lock, stops
     * two threads that both saw null from each creating an instance.
     */
    public static CJActivityLifeManager getInstance() {
        if (activituCallBackManager == null) {
            synchronized (CJActivityLifeManager.class) {
                if (activituCallBackManager == null) {
                    activituCallBackManager = new CJActivityLifeManager();
                }
            }
        }
        return activituCallBackManager;
    }

    /**
     * Ignores null and any callback already present as judged by equals, so registering the same
     * object twice still delivers each event to it once.
     */
    public void setActivityCallBack(IActivityCallback iActivityCallback) {
        if (!activityCallbacks.contains(iActivityCallback) && iActivityCallback != null) {
            activityCallbacks.add(iActivityCallback);
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made through it affect later dispatches
     * directly.
     */
    public List<IActivityCallback> getIActivityCallBack() {
        return activityCallbacks;
    }

    public void onBackPressed() {
        if (this.activityCallbacks != null) {
            // A callback that registers another one during this loop would make the for-each
            // iterator throw ConcurrentModificationException; the same holds for every dispatch
            // loop below.
            for (IActivityCallback callback : this.activityCallbacks) {
                callback.onBackPressed();
            }
        }
    }

    public void onCreate(Activity activity) {
        if (this.activityCallbacks != null) {
            for (IActivityCallback callback : this.activityCallbacks) {
                callback.onCreate(activity);
            }
        }
    }

    public void onStart(Activity activity) {
        if (this.activityCallbacks != null) {
            for (IActivityCallback callback : this.activityCallbacks) {
                callback.onStart(activity);
            }
        }
    }

    public void onPause(Activity activity) {
        if (this.activityCallbacks != null) {
            for (IActivityCallback callback : this.activityCallbacks) {
                callback.onPause(activity);
            }
        }
    }

    public void onResume(Activity activity) {
        if (this.activityCallbacks != null) {
            for (IActivityCallback callback : this.activityCallbacks) {
                callback.onResume(activity);
            }
        }
    }

    public void onNewIntent(Intent newIntent) {
        if (this.activityCallbacks != null) {
            for (IActivityCallback callback : this.activityCallbacks) {
                callback.onNewIntent(newIntent);
            }
        }
    }

    public void onStop(Activity activity) {
        if (this.activityCallbacks != null) {
            for (IActivityCallback callback : this.activityCallbacks) {
                callback.onStop(activity);
            }
        }
    }

    public void onDestroy() {
        if (this.activityCallbacks != null) {
            for (IActivityCallback callback : this.activityCallbacks) {
                callback.onDestroy();
            }
        }
    }

    public void onRestart() {
        if (this.activityCallbacks != null) {
            for (IActivityCallback callback : this.activityCallbacks) {
                callback.onRestart();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.activityCallbacks != null) {
            for (IActivityCallback callback : this.activityCallbacks) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (this.activityCallbacks != null) {
            for (IActivityCallback callback : this.activityCallbacks) {
                callback.onConfigurationChanged(newConfig);
            }
        }
    }

    /**
     * Only newBase reaches the callbacks; the activity argument is not forwarded.
     */
    public void attachBaseContext(Activity activity, Context newBase) {
        if (this.activityCallbacks != null) {
            for (IActivityCallback callback : this.activityCallbacks) {
                callback.attachBaseContext(newBase);
            }
        }
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (this.activityCallbacks != null) {
            for (IActivityCallback callback : this.activityCallbacks) {
                callback.onRequestPermissionResult(requestCode, permissions, grantResults);
            }
        }
    }
}

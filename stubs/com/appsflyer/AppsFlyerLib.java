// Stand-in for the AppsFlyer Android SDK (com.appsflyer:af-android-sdk), which cannot be had for
// this build. It does the work locally: init keeps the listener, there is no
// attribution service so start reports an organic install, and every in-app event (name, values,
// customer user id) is kept in memory and written to the log instead of being sent.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {

    private static final String TAG = "AppsFlyer";

    private static final AppsFlyerLib instance = new AppsFlyerLib();

    /** One logged in-app event. */
    public static class LoggedEvent {
        public final String name;
        public final Map<String, Object> values;
        public final String customerUserId;

        LoggedEvent(String name, Map<String, Object> values, String customerUserId) {
            this.name = name;
            this.values = values;
            this.customerUserId = customerUserId;
        }
    }

    private final List<LoggedEvent> events = Collections.synchronizedList(new ArrayList<LoggedEvent>());

    private boolean debugLog;
    private AppsFlyerConversionListener conversionListener;
    private String customerUserId;
    private boolean started;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.conversionListener = listener;
        log("init");
        return this;
    }

    public void start(Context context, String devKey) {
        if (started) {
            return;
        }
        started = true;
        log("start");
        if (conversionListener != null) {
            // No attribution service here: every install is organic.
            Map<String, Object> data = new HashMap<>();
            data.put("af_status", "Organic");
            conversionListener.onConversionDataSuccess(data);
        }
    }

    public void setCustomerUserId(String id) {
        this.customerUserId = id;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Map<String, Object> values = eventValues == null ? null : new HashMap<>(eventValues);
        events.add(new LoggedEvent(eventName, values, customerUserId));
        log("logEvent " + eventName + " " + values + " (customer user id " + customerUserId + ")");
    }

    /** The events logged so far, oldest first (what the real SDK would have sent). */
    public List<LoggedEvent> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    private void log(String msg) {
        if (debugLog) {
            Log.d(TAG, msg);
        }
    }
}

package com.soldador.sdk.logger;

import android.util.Log;

import com.soldador.sdk.supper.inter.log.IlogAdapter;

import java.util.IllegalFormatException;

/**
 * Logs through android.util.Log. Debug and info lines are written only while debug is on (set
 * from the app's debuggable flag at init and by the "sdk_log" server setting); errors are always
 * written. A message with objects is a printf template, e.g. d(TAG, "Request URL: %s", url). A
 * call with a single string logs it under the SDK tag. Nothing calls v, w or the e and i
 * templates, so those are IlogAdapter's no-ops.
 */
public class LogImpl extends IlogAdapter {

    private static final String TAG = "SOLDADOR";
    private volatile boolean debug;

    @Override
    public void setDebug(boolean isDebug) {
        this.debug = isDebug;
    }

    @Override
    public void d(String tag, String msg) {
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    @Override
    public void d(String tag, String msg, Object... e) {
        if (debug) Log.d(tag, format(msg, e));
    }

    @Override
    public void d(String tag, Object... e) {
        if (debug) Log.d(tag(tag, e), text(tag, e));
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    @Override
    public void e(String tag, Object... e) {
        Log.e(tag(tag, e), text(tag, e));
    }

    @Override
    public void i(String tag, String msg) {
        if (debug) Log.i(tag, String.valueOf(msg));
    }

    @Override
    public void i(String tag, Object... e) {
        if (debug) Log.i(tag(tag, e), text(tag, e));
    }

    /**
     * With no objects the first argument is the message itself, e.g. log.e(stackTrace).
     */
    private static String tag(String tag, Object[] e) {
        return e == null || e.length == 0 ? TAG : tag;
    }

    private static String text(String tag, Object[] e) {
        return e == null || e.length == 0 ? String.valueOf(tag) : join(null, e);
    }

    /**
     * A template that does not fit its objects is logged with the objects after it, since
     * logging must not throw (LogInterceptor would fail the request).
     */
    private static String format(String msg, Object[] e) {
        if (msg == null || e == null || e.length == 0) return join(msg, e);
        try {
            return String.format(msg, e);
        } catch (IllegalFormatException ex) {
            return join(msg, e);
        }
    }

    private static String join(String msg, Object[] e) {
        StringBuilder builder = new StringBuilder();
        if (msg != null) builder.append(msg);
        if (e != null) {
            for (Object o : e) {
                if (builder.length() > 0) builder.append(' ');
                builder.append(o);
            }
        }
        return builder.toString();
    }
}

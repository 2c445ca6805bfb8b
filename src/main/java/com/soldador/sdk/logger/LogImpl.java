package com.soldador.sdk.logger;

import android.util.Log;

import com.soldador.sdk.supper.inter.log.Ilog;

/**
 * Logs through android.util.Log. Debug, info, verbose and warning lines are written only while
 * debug is on (set from the app's debuggable flag at init and by the "sdk_log" server setting);
 * errors are always written. A call with a single string logs it under the SDK tag.
 */
public class LogImpl implements Ilog {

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
        if (debug) Log.d(tag, join(msg, e));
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
    public void e(String tag, String msg, Object... e) {
        Log.e(tag, join(msg, e));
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
    public void i(String tag, String msg, Object... e) {
        if (debug) Log.i(tag, join(msg, e));
    }

    @Override
    public void i(String tag, Object... e) {
        if (debug) Log.i(tag(tag, e), text(tag, e));
    }

    @Override
    public void v(String tag, String msg) {
        if (debug) Log.v(tag, String.valueOf(msg));
    }

    @Override
    public void v(String tag, String msg, Object... e) {
        if (debug) Log.v(tag, join(msg, e));
    }

    @Override
    public void v(String tag, Object... e) {
        if (debug) Log.v(tag(tag, e), text(tag, e));
    }

    @Override
    public void w(String tag, String msg) {
        if (debug) Log.w(tag, String.valueOf(msg));
    }

    @Override
    public void w(String tag, String msg, Object... e) {
        if (debug) Log.w(tag, join(msg, e));
    }

    @Override
    public void w(String tag, Object... e) {
        if (debug) Log.w(tag(tag, e), text(tag, e));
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

package com.soldador.sdk.mta;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.ExceptionUtils;

/**
 * Uncaught-exception handler of the SDK: writes the crash (thread and stack trace) to the SDK
 * log, then hands it on to the handler that was installed before, so the process still ends as
 * it would have.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    private static final CrashHandler instance = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler init() {
        return instance;
    }

    /**
     * Installs this handler as the default one; installing it again keeps the first previous
     * handler.
     */
    public synchronized void setCatchUncaughtExceptions() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Plugins.getLog().e(TAG, "uncaught exception in " + thread.getName() + "\n" + ExceptionUtils.printStackTrace(throwable));
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}

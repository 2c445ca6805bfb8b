package com.soldador.sdk.utils;

import android.os.Handler;
import android.os.Looper;

import com.soldador.sdk.supper.inter.utils.IThreadPoolUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Eagerly created singleton: posts tasks to the main looper or runs them on a shared worker pool.
 */
public class ThreadPoolUtils implements IThreadPoolUtils {

    private static final ThreadPoolUtils threadPoolUtils = new ThreadPoolUtils();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService pool;

    public static ThreadPoolUtils getInstance() {
        return threadPoolUtils;
    }

    /**
     * Always posted, so the task runs after the current main-thread work even when called there.
     */
    @Override
    public void runOnMainThread(Runnable task) {
        mainHandler.post(task);
    }

    @Override
    public synchronized void runSubThread(Runnable task) {
        if (pool == null) {
            pool = Executors.newCachedThreadPool();
        }
        pool.execute(task);
    }

    /**
     * Stops the worker pool and drops pending main-thread tasks; a later runSubThread starts a
     * new pool.
     */
    @Override
    public synchronized void kill() {
        if (pool != null) {
            pool.shutdownNow();
            pool = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
    }
}

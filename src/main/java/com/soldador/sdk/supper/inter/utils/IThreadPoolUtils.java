/*
 * Runs tasks on the main or a worker thread; kill ends it.
 */
package com.soldador.sdk.supper.inter.utils;

public interface IThreadPoolUtils {
    void runOnMainThread(Runnable task);

    void runSubThread(Runnable task);

    void kill();
}

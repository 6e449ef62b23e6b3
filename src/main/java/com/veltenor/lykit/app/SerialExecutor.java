/*
 * Runs submitted tasks one at a time, in submission order, on a single thread that is named by
 * SerialThreadFactory and created on first use.
 */
package com.veltenor.lykit.app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class SerialExecutor {
    private static ExecutorService executor;
    private static final ThreadFactory factory;
    private static final Object lock;

    static {
        lock = new Object();
        factory = new SerialThreadFactory();
    }

    public static void execute(Runnable runnable) {
        // Creation is checked again under the lock so that concurrent first callers build only one
        // executor.
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor(factory);
                }
            }
        }
        executor.submit(runnable);
    }
}

/*
 * Lazily creates one shared pool of five threads, named by FixedThreadPoolFactory, and hands tasks
 * to it. The volatile field plus the second null check inside the lock make concurrent first
 * callers build the pool only once.
 */
package com.veltenor.lykit.app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class FixedThreadPool {
    private static volatile ExecutorService executor;
    private static final ThreadFactory factory;
    private static final Object lock;

    static {
        lock = new Object();
        factory = new FixedThreadPoolFactory();
    }

    public static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    executor = Executors.newFixedThreadPool(5, factory);
                }
            }
        }
        return executor;
    }

    public static void execute(Runnable runnable) {
        // A null runnable is ignored rather than submitted.
        if (runnable != null) {
            getExecutor().submit(runnable);
        }
    }


}

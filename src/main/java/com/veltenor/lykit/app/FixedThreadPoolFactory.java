/*
 * Names each pool thread with a counter that starts at 1, so threads read #1, #2 and so on; the
 * atomic increment keeps numbers unique.
 */
package com.veltenor.lykit.app;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class FixedThreadPoolFactory implements ThreadFactory {
    private final AtomicInteger counter = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "ThreadPool Thread #" + counter.getAndIncrement());
    }
}

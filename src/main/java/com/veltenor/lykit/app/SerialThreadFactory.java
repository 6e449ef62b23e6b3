/*
 * Gives each new thread a name carrying a counter that starts at 1 and is raised atomically on
 * every call.
 */
package com.veltenor.lykit.app;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class SerialThreadFactory implements ThreadFactory {
    private final AtomicInteger counter = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "TaskPipeline Thread #" + counter.getAndIncrement());
    }
}

/*
 * Builds daemon threads named from a prefix plus a number drawn from a counter the caller supplies
 * and may share.
 */
package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final String name;

    private final AtomicInteger counter;

    public NamedThreadFactory(String name, AtomicInteger counter) {
        this.name = name;
        this.counter = counter;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // The increment runs first, so a counter starting at 0 yields name-1.
        String threadName = this.name + "-" + this.counter.incrementAndGet();
        Thread thread = new Thread(runnable, threadName);
        // Daemon threads do not on their own keep the JVM running.
        thread.setDaemon(true);
        return thread;
    }
}

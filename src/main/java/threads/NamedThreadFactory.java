package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final String name;

    private final AtomicInteger counter;

    public NamedThreadFactory(String str, AtomicInteger atomicInteger) {
        this.name = str;
        this.counter = atomicInteger;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String str = this.name + "-" + this.counter.incrementAndGet();
        Thread thread = new Thread(runnable, str);
        // Daemon threads do not keep the JVM alive once all non-daemon threads have finished.
        thread.setDaemon(true);
        return thread;
    }
}

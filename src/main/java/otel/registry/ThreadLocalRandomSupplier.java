/*
 * Supplier that returns the calling thread's ThreadLocalRandom, looked up anew on each get.
 */
package otel.registry;

import java.util.concurrent.ThreadLocalRandom;

import java.util.function.Supplier;

public final class ThreadLocalRandomSupplier implements Supplier {

    @Override
    public Object get() {
        return ThreadLocalRandom.current();
    }
}

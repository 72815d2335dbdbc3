package app.logging2;

import io.opentelemetry.sdk.logs.LogLimits;

import java.util.function.Supplier;

public final class DefaultLogLimitsSupplier implements Supplier {
    @Override
    public final Object get() {
        // Returns the static LogLimits.a field on every call and creates nothing.
        return LogLimits.a;
    }
}

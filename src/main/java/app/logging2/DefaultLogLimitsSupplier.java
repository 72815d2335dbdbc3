package app.logging2;

import io.opentelemetry.sdk.logs.LogLimits;

import java.util.function.Supplier;

public final class DefaultLogLimitsSupplier implements Supplier {
    @Override
    public final Object get() {
        // Returns the default LogLimits on every call and creates nothing.
        return LogLimits.getDefault();
    }
}

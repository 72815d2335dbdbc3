package tracing.suppliers;

import io.opentelemetry.sdk.trace.SpanLimits;

import java.util.function.Supplier;

public final class DefaultSpanLimitsSupplier implements Supplier {
    @Override
    public final Object get() {
        // Returns the same static SpanLimits.a on every call and holds no state.
        return SpanLimits.a;
    }
}

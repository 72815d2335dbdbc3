package tracing.suppliers;

import io.opentelemetry.sdk.trace.SpanLimits;

import java.util.function.Supplier;

public final class DefaultSpanLimitsSupplier implements Supplier {
    @Override
    public final Object get() {
        // Returns the default SpanLimits on every call and holds no state.
        return SpanLimits.getDefault();
    }
}

/*
 * Supplies one fixed SpanLimits instance: each get call returns the object passed to the
 * constructor, including null if null was given.
 */
package tracing.suppliers;

import io.opentelemetry.sdk.trace.SpanLimits;

import java.util.function.Supplier;

public final class SpanLimitsSupplier implements Supplier {
    public final SpanLimits spanLimits;

    public SpanLimitsSupplier(SpanLimits spanLimits) {
        this.spanLimits = spanLimits;
    }

    @Override
    public final Object get() {
        return this.spanLimits;
    }
}

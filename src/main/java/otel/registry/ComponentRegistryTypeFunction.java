/*
 * Adapts java.util.function.Function to the static ComponentRegistry.b call, with attributes and
 * registry fixed at construction. Unlike the other adapters here, it captures no name.
 */
package otel.registry;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.internal.ComponentRegistry;


import java.util.function.Function;

public final class ComponentRegistryTypeFunction implements Function {
    public final ComponentRegistry registry;
    public final Attributes attributes;

    public ComponentRegistryTypeFunction(ComponentRegistry registry, Attributes attributes) {
        this.registry = registry;
        this.attributes = attributes;
    }

    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public Object apply(Object otherScope) {
        Attributes attributes = this.attributes;
        String type = (String) otherScope;
        // b takes attributes before registry, the reverse of this constructor; the input must be a
        // String or null, or the cast above throws.
        return ComponentRegistry.b(attributes, registry, type);
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}

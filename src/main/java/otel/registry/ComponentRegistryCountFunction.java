/*
 * Adapts java.util.function.Function to the static ComponentRegistry.d call. Each apply casts its
 * input to String and forwards it with the attributes, registry and name captured at construction.
 */
package otel.registry;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.internal.ComponentRegistry;


import java.util.function.Function;

public final class ComponentRegistryCountFunction implements Function {
    public final ComponentRegistry registry;
    public final String name;
    public final Attributes attributes;

    public ComponentRegistryCountFunction(Attributes attributes, ComponentRegistry registry, String name) {
        this.registry = registry;
        this.name = name;
        this.attributes = attributes;
    }

    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public Object apply(Object otherScope) {
        Attributes attributes = this.attributes;
        // A non-String input fails this cast with ClassCastException; a null input passes the cast
        // and is forwarded as null.
        String type = (String) otherScope;
        String name = this.name;
        return ComponentRegistry.d(attributes, registry, name, type);
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}

/*
 * Adapts java.util.function.Function to the static ComponentRegistry.a call, capturing attributes,
 * registry, name and version at construction and passing the applied value as the last argument.
 */
package otel.registry;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.internal.ComponentRegistry;


import java.util.function.Function;

public final class ComponentRegistryScopeFunction implements Function {
    public final ComponentRegistry registry;
    public final String name;
    public final String version;
    public final Attributes attributes;

    public ComponentRegistryScopeFunction(Attributes attributes, ComponentRegistry registry, String name, String version) {
        this.registry = registry;
        this.name = name;
        this.version = version;
        this.attributes = attributes;
    }

    /**
     * andThen and compose delegate to the Function defaults.
     */
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public Object apply(Object otherScope) {
        Attributes attributes = this.attributes;
        String type = (String) otherScope;
        String name = this.name;
        String version = this.version;
        // Argument order here differs from the constructor: registry, name and version come first
        // and attributes fourth. Name and version are both Strings, so swapping them would compile
        // unnoticed.
        return ComponentRegistry.a(registry, name, version, attributes, type);
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}

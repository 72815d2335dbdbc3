package otel.registry;

import j$.util.function.Function$_CC;

import java.util.function.Function;

/**
 * Function that accepts only null and maps it to the literal text "null". andThen and compose use
 * the j$ defaults.
 */
public final class NullToStringFunction implements Function {

    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public Object apply(Object object) {
        // Only null is accepted; any other value fails the cast
        if (object != null) {
            throw new ClassCastException();
        }
        return "null";
    }

    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}

package otel.registry;


import java.util.function.Function;

/**
 * Function that accepts only null and maps it to the literal text "null". andThen and compose use
 * the Function defaults.
 */
public final class NullToStringFunction implements Function {

    public final Function andThen(Function function) {
        return Function.super.andThen(function);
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
        return Function.super.compose(function);
    }
}

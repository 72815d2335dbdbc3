/*
 * Adapts a Kotlin one-argument function to DoubleUnaryOperator so that a Kotlin curve can serve as
 * the opto-electronic transfer function of an RGB color space. Each call boxes the operand and
 * unboxes the function's result.
 */
package app.graphics;


import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleUnaryFunction implements DoubleUnaryOperator {
    public final Function1 function;

    public DoubleUnaryFunction(final Function1 function) {
        this.function = function;
    }

    public final DoubleUnaryOperator andThen(final DoubleUnaryOperator operator) {
        return DoubleUnaryOperator.super.andThen(operator);
    }

    @Override
    public final double applyAsDouble(final double operand) {
        Double boxed = operand;
        // The function must return a Number: any other type throws ClassCastException, and a null
        // result throws NullPointerException.
        return ((Number) this.function.invoke(boxed)).doubleValue();
    }

    public final DoubleUnaryOperator compose(final DoubleUnaryOperator operator) {
        return DoubleUnaryOperator.super.compose(operator);
    }
}

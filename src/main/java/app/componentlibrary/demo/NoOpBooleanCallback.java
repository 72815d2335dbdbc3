/*
 * One-argument callback that unboxes a Boolean, ignores it and returns Unit; null or non-Boolean
 * input throws.
 */
package app.componentlibrary.demo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpBooleanCallback implements Function1 {
    @Override
    public final Object invoke(Object checked) {
        ((Boolean) checked).booleanValue();
        return Unit.INSTANCE;
    }
}

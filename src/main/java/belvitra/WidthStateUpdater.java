/*
 * Stores each reported width into the captured MutableState. The argument must be a non-null
 * Float, otherwise the cast or the unboxing throws before the state is set.
 */
package belvitra;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WidthStateUpdater implements Function1 {
    public final MutableState widthState;

    public WidthStateUpdater(MutableState widthState) {
        this.widthState = widthState;
    }

    @Override
    public final Object invoke(Object widthArg) {
        Float width = (Float) widthArg;
        width.floatValue();
        widthState.setValue(width);
        return Unit.INSTANCE;
    }
}

/*
 * Sets the held text state to an empty string, then passes the same empty string to onValueChange.
 * Because of that order, the state is already updated when the callback runs.
 */
package app.ui.input;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearTextAction implements Function0 {

    public final MutableState $valueState$delegate;
    public final Function1 $onValueChange;

    public ClearTextAction(MutableState valueState, Function1 onValueChange) {
        this.$valueState$delegate = valueState;
        this.$onValueChange = onValueChange;
    }

    @Override
    public final Object invoke() {
        this.$valueState$delegate.setValue("");
        this.$onValueChange.invoke("");
        return Unit.INSTANCE;
    }
}

/*
 * Runs one of two actions chosen by kind: either a boolean state is set to false, or a wrapped
 * callback is invoked.
 */
package app.screens.tordatec;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissThenRunAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Arguments come as target then kind. The target must be a MutableState for kind 0 and a
     * Function0 for any other kind, or invoke throws ClassCastException.
     */
    public DismissThenRunAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 clears a boolean state; any other kind runs the wrapped callback.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Boolean hidden = Boolean.FALSE;
                    ((MutableState) this.target).setValue(hidden);
                    return Unit.INSTANCE;
                }
            // For example, kind 1 with a Function0 target invokes it once, discards its result and
            // returns Unit.
            default:
                {
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}

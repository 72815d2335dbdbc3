/*
 * Runs one of two actions chosen by type. 0 stores false in a MutableState target, and any other
 * value passes an empty string to a Function1 target.
 */
package app.borders;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetActionHandler implements Function0 {

    public final int type;
    public final Object target;

    /**
     * The runtime type of target must match type, or invoke throws ClassCastException.
     */
    public ResetActionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke("");
                return Unit.INSTANCE;
        }
    }
}

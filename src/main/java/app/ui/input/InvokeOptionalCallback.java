/*
 * Runs onClear only if one was supplied. A null callback makes invoke a no-op that still returns
 * Unit.
 */
package app.ui.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeOptionalCallback implements Function0 {

    public final Function0 $onClear;

    public InvokeOptionalCallback(Function0 onClear) {
        this.$onClear = onClear;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.$onClear;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Wraps an optional zero-argument action so callers always get a non-null callback that returns
 * Unit.
 */
package app.lanrario;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Invokes the captured action if there is one.
public final class NullableActionInvoker implements Function0 {
    public final Function0 $action;

    public NullableActionInvoker(Function0 function0) {
        $action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 function0 = $action;
        // A null action makes the call a no-op; the action's own result is discarded either way.
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

}

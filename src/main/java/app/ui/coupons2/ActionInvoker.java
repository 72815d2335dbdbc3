/*
 * Wraps a no-argument Kotlin function so that invoke runs it, discards its result and returns
 * Unit.
 */
package app.ui.coupons2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final Function0 action;

    public ActionInvoker(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}

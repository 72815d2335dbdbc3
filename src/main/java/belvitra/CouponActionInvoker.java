/*
 * Wraps a no-argument action; calling it runs the action, discards its result and returns Unit.
 */
package belvitra;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CouponActionInvoker implements Function0 {

    public CouponActionInvoker(Function0 action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }

    public final Function0 action;
}

/*
 * Adapts a stored no-argument callback into one that runs it, discards whatever it returns, and
 * always yields Unit.
 */
package app.componentlibrary.demo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final Function0 $action;

    public ActionRunner(Function0 action) {
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        $action.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Wraps a no-argument action so that invoking it runs the action and returns Unit, discarding the
 * action's own result.
 */
package app.ui.forms;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitActionLambda implements Function0 {
    public final Function0 action;

    public UnitActionLambda(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}

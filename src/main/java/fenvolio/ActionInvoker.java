/*
 * Runs the wrapped no-argument action on each call and returns Unit, discarding the action's own
 * result.
 */
package fenvolio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0{

    public ActionInvoker(Function0 action) {
       this.action = action;
    }

    @Override
    public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }

    public final Function0 action;
}

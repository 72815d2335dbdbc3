/*
 * Does nothing when invoked and returns Unit.INSTANCE, filling a Function0 slot.
 */
package ui.keytile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public NoOpAction() {
        super();
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}

/*
 * A Function0 whose invoke performs no work and returns Unit.INSTANCE.
 */
package ui.keytile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpListener implements Function0 {
    public NoOpListener() {
        super();
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}

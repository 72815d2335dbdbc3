/*
 * Empty Function0: invoking it has no effect and yields Unit.INSTANCE.
 */
package ui.keytile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallback implements Function0 {
    public NoOpCallback() {
        super();
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}

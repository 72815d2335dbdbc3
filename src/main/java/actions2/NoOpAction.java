/*
 * Kotlin no-argument function that does nothing and returns Unit.
 */
package actions2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

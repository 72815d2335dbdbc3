package app.lambdas2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-op callback: invoking it has no effect and returns Unit.
 */
public final class UnitProvider implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument Kotlin function that does nothing and returns the Unit singleton.
 */
package app.lambdas2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

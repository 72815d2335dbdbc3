/*
 * Returns Unit.INSTANCE and does nothing else when invoked.
 */
package app.lambdas2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReturnUnitFunction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

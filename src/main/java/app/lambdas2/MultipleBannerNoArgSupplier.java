/*
 * Takes no arguments and always hands back Unit.INSTANCE, with no side effects.
 */
package app.lambdas2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class MultipleBannerNoArgSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

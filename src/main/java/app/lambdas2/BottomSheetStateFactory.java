/*
 * Returns the shared Kotlin Unit instance on each call, with no other effect.
 */
package app.lambdas2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class BottomSheetStateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

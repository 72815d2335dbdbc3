package app.lambdas2;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

public final class SingleBannerAdPlacementFactory implements Function4 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The view state's default callback: it does nothing with its arguments.
        return Unit.INSTANCE;
    }
}

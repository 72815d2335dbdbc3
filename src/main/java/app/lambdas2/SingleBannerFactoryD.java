package app.lambdas2;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class SingleBannerFactoryD implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The view state's default callback: it does nothing with its arguments.
        return Unit.INSTANCE;
    }
}

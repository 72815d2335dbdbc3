package app.lambdas2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SingleBannerFactoryH implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The view state's default callback: it does nothing with its arguments.
        return Unit.INSTANCE;
    }
}

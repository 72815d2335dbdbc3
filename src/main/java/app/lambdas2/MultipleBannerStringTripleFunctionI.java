package app.lambdas2;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class MultipleBannerStringTripleFunctionI implements Function3 {
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The view state's default callback: it does nothing with its arguments.
        return Unit.INSTANCE;
    }
}

package app.lambdas2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class MultipleBannerSingleStringFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        // The view state's default callback: it does nothing with its arguments.
        return Unit.INSTANCE;
    }
}

package app.lambdas2;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

public final class MultipleBannerAdFourArgFunction implements Function4 {
    @Override
    public final Object invoke(Object first, Object second, Object actionType, Object adType) {
        // The view state's default callback: it does nothing with its arguments.
        return Unit.INSTANCE;
    }
}

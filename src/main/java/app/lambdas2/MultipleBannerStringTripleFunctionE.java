package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function3;

public final class MultipleBannerStringTripleFunctionE implements Function3 {
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Each argument is cast to String; a non-String argument throws ClassCastException.
        return SwiftlyAdPlacementViewState.MultipleBanner.ignoreTripleStringFailure((String)first, (String)second, (String)third);
    }
}

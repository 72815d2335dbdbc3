package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function3;

/**
 * All three arguments are cast to String, so a non-String argument throws ClassCastException.
 */
public final class SingleBannerFactoryG implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return SwiftlyAdPlacementViewState.SingleBanner.fourthTripleStringCallback((String) obj, (String) obj2, (String) obj3);
    }
}

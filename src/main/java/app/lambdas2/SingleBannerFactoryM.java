package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function3;

/**
 * All three arguments are cast to String, so any other type throws ClassCastException.
 */
public final class SingleBannerFactoryM implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return SwiftlyAdPlacementViewState.SingleBanner.fifthTripleStringCallback((String) obj, (String) obj2, (String) obj3);
    }
}

package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function2;

/**
 * Both arguments are cast to String, so any other type throws ClassCastException.
 */
public final class SingleBannerFactoryR implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return SwiftlyAdPlacementViewState.SingleBanner.secondStringPairCallback((String) obj, (String) obj2);
    }
}

package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function2;

/**
 * The second argument is cast to Boolean. A null argument passes both casts unchanged.
 */
public final class SingleBannerFactoryN implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return SwiftlyAdPlacementViewState.SingleBanner.stringFlagCallback((String) obj, (Boolean) obj2);
    }
}

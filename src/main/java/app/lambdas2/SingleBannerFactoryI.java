package app.lambdas2;

import com.caltano.platform.ui.componentCore.AdActionType;
import com.caltano.platform.ui.componentCore.AdType;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function4;

/**
 * Arguments must be String, String, AdActionType and AdType, in that order, or the cast throws
 * ClassCastException.
 */
public final class SingleBannerFactoryI implements Function4 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return SwiftlyAdPlacementViewState.SingleBanner.firstAdActionCallback((String) obj, (String) obj2, (AdActionType) obj3, (AdType) obj4);
    }
}

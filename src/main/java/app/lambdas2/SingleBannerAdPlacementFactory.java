package app.lambdas2;

import com.caltano.platform.ui.componentCore.AdActionType;
import com.caltano.platform.ui.componentCore.AdType;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function4;

/**
 * Takes two Strings, then an AdActionType, then an AdType, for SingleBanner.ignoreClickWrite.
 * Wrong types throw.
 */
public final class SingleBannerAdPlacementFactory implements Function4 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return SwiftlyAdPlacementViewState.SingleBanner.ignoreClickWrite((String) obj, (String) obj2, (AdActionType) obj3, (AdType) obj4);
    }
}

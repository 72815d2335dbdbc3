package app.lambdas2;

import com.caltano.platform.ui.componentCore.AdActionType;
import com.caltano.platform.ui.componentCore.AdType;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function4;

/**
 * Takes two Strings, then an AdActionType, then an AdType, in that order. Any other types throw
 * ClassCastException.
 */
public final class MultipleBannerFactory implements Function4 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return SwiftlyAdPlacementViewState.MultipleBanner.ignoreClickStart((String) obj, (String) obj2, (AdActionType) obj3, (AdType) obj4);
    }
}

package app.lambdas2;

import com.caltano.platform.ui.componentCore.AdActionType;
import com.caltano.platform.ui.componentCore.AdType;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function4;

public final class MultipleBannerAdFourArgFunction implements Function4 {
    @Override
    public final Object invoke(Object first, Object second, Object actionType, Object adType) {
        // The first two arguments are cast to String, the last two to AdActionType and AdType;
        // mismatches throw ClassCastException.
        return SwiftlyAdPlacementViewState.MultipleBanner.ignoreClickWrite((String)first, (String)second, (AdActionType)actionType, (AdType)adType);
    }
}

package app.lambdas2;

import com.caltano.platform.ui.componentCore.AdActionType;
import com.caltano.platform.ui.componentCore.AdType;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function4;

/**
 * Casts to two Strings, an AdActionType and an AdType before calling Single.ignoreClickWrite.
 * Wrong types throw.
 */
public final class SingleAdPlacementFactory implements Function4 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return SwiftlyAdPlacementViewState.Single.ignoreClickWrite((String) obj, (String) obj2, (AdActionType) obj3, (AdType) obj4);
    }
}

package app.lambdas2;

import com.caltano.platform.ui.componentCore.AdActionType;
import com.caltano.platform.ui.componentCore.AdType;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function4;

/**
 * Argument order matters: two Strings, then AdActionType, then AdType, passed to
 * Single.ignoreClickView.
 */
public final class SingleAdPlacementTypedFactory implements Function4 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return SwiftlyAdPlacementViewState.Single.ignoreClickView((String) obj, (String) obj2, (AdActionType) obj3, (AdType) obj4);
    }
}

package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function3;

/**
 * Casts all three arguments to String for Single.ignoreTripleStringWrite.
 */
public final class SingleAdPlacementStringFactory implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return SwiftlyAdPlacementViewState.Single.ignoreTripleStringWrite((String) obj, (String) obj2, (String) obj3);
    }
}

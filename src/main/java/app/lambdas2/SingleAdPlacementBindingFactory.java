package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function3;

/**
 * Casts all three arguments to String for Single.ignoreTripleStringInit.
 */
public final class SingleAdPlacementBindingFactory implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return SwiftlyAdPlacementViewState.Single.ignoreTripleStringInit((String) obj, (String) obj2, (String) obj3);
    }
}

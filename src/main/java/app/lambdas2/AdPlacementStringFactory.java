package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function3;

/**
 * Each of the three arguments must be a String, or the cast throws ClassCastException.
 */
public final class AdPlacementStringFactory implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return SwiftlyAdPlacementViewState.MultipleBanner.ignoreTripleStringComplete((String) obj, (String) obj2, (String) obj3);
    }
}

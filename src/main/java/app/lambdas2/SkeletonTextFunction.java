package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function3;

/**
 * A three-argument adapter. Each argument must be a String or null, or the cast throws
 * ClassCastException.
 */
public final class SkeletonTextFunction implements Function3 {
  @Override
  public Object invoke(Object p1, Object p2, Object p3) {
    return SwiftlyAdPlacementViewState.Skeleton.ignoreTripleStringEvent((String) p1, (String) p2, (String) p3);
  }
}

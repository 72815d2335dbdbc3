package app.lambdas2;

import com.caltano.platform.ui.componentCore.AdActionType;
import com.caltano.platform.ui.componentCore.AdType;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function4;

/**
 * Adapts a four-argument function to Skeleton.ignoreClickEvent. The arguments must arrive as
 * String, String, AdActionType, AdType, in that order.
 */
public final class SkeletonAdActionFunction implements Function4 {
  @Override
  public Object invoke(Object p1, Object p2, Object p3, Object p4) {
    return SwiftlyAdPlacementViewState.Skeleton.ignoreClickEvent((String) p1, (String) p2, (AdActionType) p3, (AdType) p4);
  }
}

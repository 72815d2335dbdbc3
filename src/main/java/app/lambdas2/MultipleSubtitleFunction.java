package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function3;

public final class MultipleSubtitleFunction implements Function3 {
  @Override
  public Object invoke(Object p1, Object p2, Object p3) {
    // Each of the three arguments must be a String or null.
    return SwiftlyAdPlacementViewState.Multiple.ignoreTripleStringWrite((String) p1, (String) p2, (String) p3);
  }
}

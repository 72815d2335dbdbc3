package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function3;

public final class MultipleLabelFunction implements Function3 {
  @Override
  public Object invoke(Object p1, Object p2, Object p3) {
    // All three arguments are cast to String. Nulls pass through to the call.
    return SwiftlyAdPlacementViewState.Multiple.ignoreTripleStringInit((String) p1, (String) p2, (String) p3);
  }
}

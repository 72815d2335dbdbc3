package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function3;

public final class MultipleKeyFunction implements Function3 {
  @Override
  public Object invoke(Object p1, Object p2, Object p3) {
    // Non-String arguments throw ClassCastException. A null passes the cast.
    return SwiftlyAdPlacementViewState.Multiple.ignoreTripleStringLoad((String) p1, (String) p2, (String) p3);
  }
}

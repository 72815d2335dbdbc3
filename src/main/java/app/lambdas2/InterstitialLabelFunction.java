package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function3;

public final class InterstitialLabelFunction implements Function3 {
  @Override
  public Object invoke(Object p1, Object p2, Object p3) {
    // Casts all three arguments to String, so any other type throws ClassCastException.
    return SwiftlyAdPlacementViewState.Interstitial.ignoreTripleStringEvent((String) p1, (String) p2, (String) p3);
  }
}

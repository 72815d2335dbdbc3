package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function3;

public final class InterstitialKeyFunction implements Function3 {
  @Override
  public Object invoke(Object p1, Object p2, Object p3) {
    // Each argument must be a String or null, or the cast throws ClassCastException.
    return SwiftlyAdPlacementViewState.Interstitial.ignoreTripleStringImpression((String) p1, (String) p2, (String) p3);
  }
}

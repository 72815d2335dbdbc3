package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function3;

public final class InterstitialOptionFunction implements Function3 {
  @Override
  public Object invoke(Object p1, Object p2, Object p3) {
    // A non-String argument fails with ClassCastException before the call is made.
    return SwiftlyAdPlacementViewState.Interstitial.ignoreTripleStringAlt((String) p1, (String) p2, (String) p3);
  }
}

package app.lambdas2;

import com.caltano.platform.ui.componentCore.AdActionType;
import com.caltano.platform.ui.componentCore.AdType;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function4;

public final class InterstitialPlacementFunction implements Function4 {
  @Override
  public Object invoke(Object p1, Object p2, Object p3, Object p4) {
    // Expects String, String, AdActionType, AdType in that order. A mismatched argument throws
    // ClassCastException.
    return SwiftlyAdPlacementViewState.Interstitial.ignoreClickEventAlt((String) p1, (String) p2, (AdActionType) p3, (AdType) p4);
  }
}

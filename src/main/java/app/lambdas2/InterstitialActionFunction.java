package app.lambdas2;

import com.caltano.platform.ui.componentCore.AdActionType;
import com.caltano.platform.ui.componentCore.AdType;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function4;

/**
 * Argument order matters: two Strings, then AdActionType, then AdType. A swapped pair fails with
 * ClassCastException.
 */
public final class InterstitialActionFunction implements Function4 {
  @Override
  public Object invoke(Object p1, Object p2, Object p3, Object p4) {
    return SwiftlyAdPlacementViewState.Interstitial.ignoreClickEventWrite((String) p1, (String) p2, (AdActionType) p3, (AdType) p4);
  }
}

package app.lambdas2;

import com.caltano.platform.ui.componentCore.AdActionType;
import com.caltano.platform.ui.componentCore.AdType;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function4;

/**
 * Adapts four arguments to Multiple.ignoreClickInit. The third must be an AdActionType and the
 * fourth an AdType.
 */
public final class MultipleTextFunction implements Function4 {
  @Override
  public Object invoke(Object p1, Object p2, Object p3, Object p4) {
    return SwiftlyAdPlacementViewState.Multiple.ignoreClickInit((String) p1, (String) p2, (AdActionType) p3, (AdType) p4);
  }
}

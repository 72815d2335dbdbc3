package app.lambdas2;

import com.caltano.platform.ui.componentCore.AdActionType;
import com.caltano.platform.ui.componentCore.AdType;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function4;

public final class MultipleActionFunction implements Function4 {
  @Override
  public Object invoke(Object p1, Object p2, Object p3, Object p4) {
    // Casts in the declared order: String, String, AdActionType, AdType. A wrong type throws
    // ClassCastException.
    return SwiftlyAdPlacementViewState.Multiple.ignoreClickView((String) p1, (String) p2, (AdActionType) p3, (AdType) p4);
  }
}

package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyBalanceCoreStyle;

import kotlin.jvm.functions.Function1;

public final class CollapsedBalanceFunction implements Function1 {
  @Override
  public Object invoke(Object p1) {
    // Takes a single String argument. Any other type throws ClassCastException.
    return SwiftlyBalanceCoreStyle.Collapsed.ignoreTapInit((String) p1);
  }
}

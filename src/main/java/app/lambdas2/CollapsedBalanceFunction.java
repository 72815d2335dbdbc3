package app.lambdas2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CollapsedBalanceFunction implements Function1 {
  @Override
  public Object invoke(Object p1) {
    // The view state's default callback: it does nothing with its arguments.
    return Unit.INSTANCE;
  }
}

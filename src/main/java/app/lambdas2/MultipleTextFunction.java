package app.lambdas2;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

public final class MultipleTextFunction implements Function4 {
  @Override
  public Object invoke(Object p1, Object p2, Object p3, Object p4) {
    // The view state's default callback: it does nothing with its arguments.
    return Unit.INSTANCE;
  }
}

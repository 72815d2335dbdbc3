package app.lambdas2;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class SkeletonTextFunction implements Function3 {
  @Override
  public Object invoke(Object p1, Object p2, Object p3) {
    // The view state's default callback: it does nothing with its arguments.
    return Unit.INSTANCE;
  }
}

/*
 * A zero-argument function that returns the boxed integer 8 for kind 0 and Unit for any other
 * kind.
 */
package app.config;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntOrUnitSupplier implements Function0 {
  // Selects which value invoke() returns.
  public final int kind;

  public IntOrUnitSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
case 0:
        return 8;

default:
        return Unit.INSTANCE;

    }
  }
}

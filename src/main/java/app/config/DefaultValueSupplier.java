/*
 * A zero-argument function that returns Boolean.FALSE for kind 0 and Unit for every other kind,
 * since case 1 and the default give the same Unit.
 */
package app.config;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
  // Selects which value invoke() returns.
  public final int kind;

  public DefaultValueSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
case 0:
        return Boolean.FALSE;

case 1:
        return Unit.INSTANCE;

default:
        return Unit.INSTANCE;

    }
  }
}

/*
 * A zero-argument function that returns a fixed negative double, boxed, for kind 0 and Unit for
 * any other kind.
 */
package app.config;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DefaultLongitudeSupplier implements Function0 {
  // Selects which value invoke() returns.
  public final int kind;

  public DefaultLongitudeSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
case 0:
        return -90.3625863;

default:
        return Unit.INSTANCE;

    }
  }
}

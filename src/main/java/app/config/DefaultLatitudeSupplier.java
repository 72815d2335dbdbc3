/*
 * A zero-argument function that always returns one fixed double, boxed.
 */
package app.config;

import kotlin.jvm.functions.Function0;

public final class DefaultLatitudeSupplier implements Function0 {
  @Override
  public final Object invoke() {
    return 38.7060853;
  }
}

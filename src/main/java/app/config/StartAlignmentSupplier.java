/*
 * A zero-argument function that picks its result by kind: 0 gives the boxed integer 10, 1 the
 * Start footer alignment serializer, and any other kind, negatives included, Unit.
 */
package app.config;

import com.caltano.platform.ui.componentCore.SwiftlySectionViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartAlignmentSupplier implements Function0 {
  // Selects which value invoke() returns.
  public final int kind;

  public StartAlignmentSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
case 0:
        return 10;

case 1:
        return SwiftlySectionViewState.FooterAlignment.Start.INSTANCE.serializer();

default:
        return Unit.INSTANCE;

    }
  }
}

/*
 * A zero-argument function whose kind picks the result: 0 builds a card configuration, 1 gives a
 * share-sheet view state serializer, and any other kind gives Unit.
 */
package app.config;

import com.caltano.platform.framework.config.CardConfig;
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardConfigSupplier implements Function0 {
  // Selects which value invoke() returns.
  public final int kind;

  public CardConfigSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
case 0:
        // Each call builds a new CardConfig with all top and middle elements, a barcode bottom and
        // the default card background.
        return new CardConfig(
      CardConfig.Top.AllElements.INSTANCE,
      CardConfig.Middle.AllElements.INSTANCE,
      CardConfig.Bottom.Barcode.INSTANCE,
      CardConfig.Background.DefaultCard.INSTANCE
    );

case 1:
        return SwiftlyShareSheetViewState.Companion.serializer();

default:
        return Unit.INSTANCE;

    }
  }
}

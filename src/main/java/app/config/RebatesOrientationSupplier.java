/*
 * A zero-argument function whose kind, set once in the constructor, picks one of four results: 0
 * gives the vertical list orientation, 1 a shared-image serializer, 2 Unit, and anything else a
 * rebates list arguments serializer.
 */
package app.config;

import com.caltano.platform.framework.config.WalletChallengesListOrientation;
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState;
import com.caltano.platform.ui.loyalty.rebates.RebatesListArguments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RebatesOrientationSupplier implements Function0 {
  // Selects which value invoke() returns.
  public final int kind;

  public RebatesOrientationSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
case 0:
        return WalletChallengesListOrientation.Vertical;

case 1:
        return SwiftlyShareSheetViewState.SharedImage.Companion.serializer();

case 2:
        return Unit.INSTANCE;

default:
        // Kinds above 2 and negative kinds both reach this branch.
        return RebatesListArguments.Companion.serializer();

    }
  }
}

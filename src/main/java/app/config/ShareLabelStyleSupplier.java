/*
 * A zero-argument function that picks its result by kind: 0 gives the MonthDayDoubleDigit date
 * format, 1 a share-sheet label style serializer, 2 a challenge progress status serializer, and
 * any other kind Unit.
 */
package app.config;

import com.caltano.platform.ui.componentCore.SwiftlyShareSheetLabelStyle;
import com.caltano.platform.ui.loyalty.challenges.model.ChallengeProgressStatus;
import com.caltano.platform.util.date.DateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareLabelStyleSupplier implements Function0 {
  // Selects which value invoke() returns.
  public final int kind;

  public ShareLabelStyleSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
case 0:
        // This is the same singleton that DateFormatSupplier returns for kind 0.
        return DateFormat.MonthDayDoubleDigit.INSTANCE;

case 1:
        return SwiftlyShareSheetLabelStyle.Companion.serializer();

case 2:
        return ChallengeProgressStatus.Companion.serializer();

default:
        return Unit.INSTANCE;

    }
  }
}

package app.lambdas2;

import com.caltano.platform.feature.deals.presentation.dealdetails.DealDetailsExternalEvent;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * 0 runs SwiftlyBottomSheetViewState's default dismiss action (nothing, Unit). Every other value returns the
 * DealDetailsDidPressScanButton serializer. The selector is final, so each instance always takes
 * the same branch.
 */
public final class BottomSheetScanAction implements Function0 {
  public final int switchingField;

  public BottomSheetScanAction(int p) {
    switchingField = p;
  }

  @Override
  public Object invoke() {
    switch (switchingField) {
      case 0:
        return Unit.INSTANCE;
      default:
        return DealDetailsExternalEvent.DealDetailsDidPressScanButton.INSTANCE.serializer();
    }
  }
}

package app.lambdas2;

import com.caltano.platform.feature.deals.presentation.dealdetails.DealDetailsExternalEvent$DealDetailsDidPressScanButton;
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState;

import kotlin.jvm.functions.Function0;

/**
 * 0 returns SwiftlyBottomSheetViewState.emptyDismissAction(). Every other value returns the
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
        return SwiftlyBottomSheetViewState.emptyDismissAction();
      default:
        return DealDetailsExternalEvent$DealDetailsDidPressScanButton.createSerializer();
    }
  }
}

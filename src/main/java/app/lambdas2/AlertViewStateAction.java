/*
 * Returns one of two serializers, chosen by the int fixed at construction: 0 gives the
 * SwiftlyAlertViewState serializer, and every other value, negatives included, gives the
 * serializer for the OnExitFullScreenTapped intent.
 */
package app.lambdas2;

import com.caltano.platform.feature.bralevo.presentation.gallery.ReceiptSubmissionGalleryIntent;
import com.caltano.platform.ui.componentCore.SwiftlyAlertViewState;

import kotlin.jvm.functions.Function0;

public final class AlertViewStateAction implements Function0 {
  public final int switchingField;

  public AlertViewStateAction(int p) {
    switchingField = p;
  }

  @Override
  public Object invoke() {
    switch (switchingField) {
      case 0:
        return SwiftlyAlertViewState.serializer();
      default:
        return ReceiptSubmissionGalleryIntent.OnExitFullScreenTapped.createSerializer();
    }
  }
}

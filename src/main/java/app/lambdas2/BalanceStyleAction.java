/*
 * Returns one of two serializers, chosen by the int fixed at construction: 0 gives the sealed
 * SwiftlyBalanceCoreStyle serializer, and every other value, negatives included, gives the
 * serializer for the OnNextTapped intent.
 */
package app.lambdas2;

import com.caltano.platform.feature.bralevo.presentation.gallery.ReceiptSubmissionGalleryIntent;
import com.caltano.platform.ui.componentCore.SwiftlyBalanceCoreStyle;

import kotlin.jvm.functions.Function0;

public final class BalanceStyleAction implements Function0 {
  public final int switchingField;

  public BalanceStyleAction(int p) {
    switchingField = p;
  }

  @Override
  public Object invoke() {
    switch (switchingField) {
      case 0:
        return SwiftlyBalanceCoreStyle.sealedSerializer();
      default:
        return ReceiptSubmissionGalleryIntent.OnNextTapped.createSerializer();
    }
  }
}

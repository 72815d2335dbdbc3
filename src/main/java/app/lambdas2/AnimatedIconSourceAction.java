/*
 * Returns one of two serializers, chosen by the int fixed at construction: 0 gives the
 * SwiftlyAnimatedIconSource serializer, and every other value, negatives included, gives the
 * serializer for the OnImageTapped intent.
 */
package app.lambdas2;

import com.caltano.platform.feature.bralevo.presentation.gallery.ReceiptSubmissionGalleryIntent;
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconSource;

import kotlin.jvm.functions.Function0;

public final class AnimatedIconSourceAction implements Function0 {
  public final int switchingField;

  public AnimatedIconSourceAction(int p) {
    switchingField = p;
  }

  @Override
  public Object invoke() {
    switch (switchingField) {
      case 0:
        return SwiftlyAnimatedIconSource.serializer();
      default:
        return ReceiptSubmissionGalleryIntent.OnImageTapped.createSerializer();
    }
  }
}

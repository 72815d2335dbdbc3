/*
 * Returns one of two serializers, chosen by the int fixed at construction: 0 gives the serializer
 * for the Skeleton ad placement, and every other value, negatives included, gives the serializer
 * for the DidPressBack gallery event.
 */
package app.lambdas2;

import com.caltano.platform.feature.bralevo.presentation.gallery.ReceiptSubmissionGalleryExternalEvent;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function0;

public final class SkeletonDismissAction implements Function0 {
  public final int switchingField;

  public SkeletonDismissAction(int p) {
    switchingField = p;
  }

  @Override
  public Object invoke() {
    switch (switchingField) {
      case 0:
        return SwiftlyAdPlacementViewState.Skeleton.createSerializer();
      default:
        return ReceiptSubmissionGalleryExternalEvent.DidPressBack.createSerializer();
    }
  }
}

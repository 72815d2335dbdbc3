/*
 * Returns one of three serializers, chosen by the int fixed at construction: 0 gives the
 * SwiftlyHorizontalListViewState serializer, 1 gives the ChallengeListArguments serializer, and
 * any other value gives the RebatesListCompositeWidgetArguments serializer.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState;
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListArguments;
import com.caltano.platform.ui.loyalty.rebates.widget.vertical.RebatesListCompositeWidgetArguments;

import kotlin.jvm.functions.Function0;

public final class ListStateAction implements Function0 {
  public final int switchingField;

  public ListStateAction(int p) {
    switchingField = p;
  }

  @Override
  public Object invoke() {
    switch (switchingField) {
      case 0:
        return SwiftlyHorizontalListViewState.Companion.serializer();
      case 1:
        return ChallengeListArguments.Companion.serializer();
      // Takes every value other than 0 and 1, for example 2 or -1.
      default:
        return RebatesListCompositeWidgetArguments.Companion.serializer();
    }
  }
}

/*
 * Adapts the page indicator's previous-tap handler into a no-argument callback; the handler is
 * read from the state on each invoke, then Unit is returned.
 */
package pageindicator;

import com.caltano.platform.ui.componentCore.SwiftlyPageIndicatorViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviousTapAction implements Function0 {
   public final SwiftlyPageIndicatorViewState state;

   public PreviousTapAction(SwiftlyPageIndicatorViewState state) {
      this.state = state;
   }

   @Override
   public final Object invoke() {
      this.state.getOnPreviousTap().invoke();
      return Unit.INSTANCE;
   }
}

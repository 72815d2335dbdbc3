/*
 * Composable lambda that renders a card button by handing a captured id, button view state, click
 * handler and two bit masks to updateButton along with the Composer it receives.
 */
package app.telemetry.di;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RewardCardButtonContent implements Function2 {
   public final String id;
   public final SwiftlyButtonViewState buttonState;
   /**
    * Passed on uninvoked; this class never calls the handler itself.
    */
   public final Function1 onClick;
   public final int changed;
   public final int defaults;

   public RewardCardButtonContent(String id, SwiftlyButtonViewState buttonState, Function1 onClick, int changed, int defaults) {
      this.id = id;
      this.buttonState = buttonState;
      this.onClick = onClick;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // Argument order differs from the constructor: buttonState goes before id here. The lambda's
      // flags argument is ignored and the callee's result is returned.
      return SwiftlyRewardCardKt.updateButton(this.changed, this.defaults, (Composer)composer, this.buttonState, this.id, this.onClick);
   }
}

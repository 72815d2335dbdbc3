/*
 * Composable two-argument lambda that captures a button view state and a changed mask, then
 * renders through updateButtonSkeleton with the supplied Composer and returns that call's result.
 */
package app.telemetry.di;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;

import kotlin.jvm.functions.Function2;

public final class RewardCardActionContent implements Function2 {
   public final SwiftlyButtonViewState buttonState;
   public final int changed;

   public RewardCardActionContent(SwiftlyButtonViewState buttonState, int changed) {
      this.buttonState = buttonState;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // The flags argument is ignored; only the changed value captured at construction reaches the
      // callee.
      return SwiftlyRewardCardKt.updateButtonSkeleton(this.changed, (Composer)composer, this.buttonState);
   }
}

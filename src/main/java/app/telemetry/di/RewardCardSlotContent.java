/*
 * Renders through updateBrandSkeleton, passing the captured slot int as the callee's first
 * argument with the supplied Composer; the lambda's second argument is ignored.
 */
package app.telemetry.di;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCardKt;

import kotlin.jvm.functions.Function2;

public final class RewardCardSlotContent implements Function2 {
   public final int slot;

   public RewardCardSlotContent(int slot) {
      this.slot = slot;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      return SwiftlyRewardCardKt.updateBrandSkeleton(this.slot, (Composer)composer);
   }
}

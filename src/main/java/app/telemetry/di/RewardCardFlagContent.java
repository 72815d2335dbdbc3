/*
 * Captures a text, an enabled flag and two Compose bit masks, and on invoke passes them with the
 * supplied Composer to updateDescription, returning its result.
 */
package app.telemetry.di;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCardKt;

import kotlin.jvm.functions.Function2;

public final class RewardCardFlagContent implements Function2 {
   public final String text;
   public final boolean enabled;
   public final int changed;
   public final int defaults;

   public RewardCardFlagContent(int changed, int defaults, String text, boolean enabled) {
      this.text = text;
      this.enabled = enabled;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // The flags argument is unused; only the masks fixed at construction are forwarded.
      return SwiftlyRewardCardKt.updateDescription(this.changed, this.defaults, (Composer)composer, this.text, this.enabled);
   }
}

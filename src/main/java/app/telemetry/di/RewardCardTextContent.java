/*
 * Composable lambda that shows an expiration date by passing the captured changed mask, the
 * supplied Composer and the captured text to updateExpirationDate.
 */
package app.telemetry.di;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCardKt;

import kotlin.jvm.functions.Function2;

public final class RewardCardTextContent implements Function2 {
   public final String text;
   public final int changed;

   public RewardCardTextContent(String text, int changed) {
      this.text = text;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // The flags argument is ignored and the callee's result is returned.
      return SwiftlyRewardCardKt.updateExpirationDate(this.changed, (Composer)composer, this.text);
   }
}

/*
 * Composable lambda that lays out a reward card column by handing a captured modifier, click
 * callback, inner content lambda and changed mask to updateRewardCardColumn with the Composer it
 * receives.
 */
package app.telemetry.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RewardCardLayoutContent implements Function2 {
   public final Modifier modifier;
   public final Function0 onClick;
   /**
    * Handed to the callee as is; this class never invokes the content itself.
    */
   public final ComposableLambdaImpl content;
   public final int changed;

   public RewardCardLayoutContent(Modifier modifier, Function0 onClick, ComposableLambdaImpl content, int changed) {
      this.modifier = modifier;
      this.onClick = onClick;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // The callee takes changed and the Composer first, then content, modifier and onClick, which
      // differs from the constructor order. The flags argument is ignored.
      return SwiftlyRewardCardKt.updateRewardCardColumn(this.changed, (Composer)composer, this.content, this.modifier, this.onClick);
   }
}

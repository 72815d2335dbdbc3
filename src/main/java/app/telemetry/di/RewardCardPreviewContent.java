/*
 * One lambda class shared by two previews: variant picks between the image skeleton and the
 * editable list sample screen, each rendered with the captured changed mask and the supplied
 * Composer.
 */
package app.telemetry.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCardKt;
import com.caltano.platform.compose.componentlib.ui.SwiftlyEditableListSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardCardPreviewContent implements Function2 {
   // Selects which composable this shared lambda renders.
   public final int variant;
   public final int changed;

   public RewardCardPreviewContent(int changed, int variant) {
      this.variant = variant;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // Only 0 selects the image skeleton; every other value, including negatives, falls to the
      // sample screen.
      switch(this.variant) {
      case 0:
         return SwiftlyRewardCardKt.updateImageSkeleton(this.changed, (Composer)composer);
      default:
         // Sets bit 1 of changed and routes it through updateChangedFlags, as Compose does when
         // re-invoking from a restart scope; this branch returns Unit whatever the callee does.
         SwiftlyEditableListSampleScreenKt.SwiftlyEditableListSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer)composer);
         return Unit.INSTANCE;
      }
   }
}

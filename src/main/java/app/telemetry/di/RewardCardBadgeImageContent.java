/*
 * Composable lambda that renders a reward image by passing a captured image source, badge view
 * state and two bit masks to updateRewardImage together with the Composer it is invoked with.
 */
package app.telemetry.di;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyZalsaNoBadgeViewState;
import com.caltano.platform.ui.componentCore.SwiftlyImageSource;

import kotlin.jvm.functions.Function2;

public final class RewardCardBadgeImageContent implements Function2 {
   public final SwiftlyImageSource image;
   public final SwiftlyZalsaNoBadgeViewState state;
   public final int changed;
   public final int defaults;

   /**
    * The constructor takes the image before the state, but invoke passes the state before the
    * image, so keep both orders in mind when editing either call.
    */
   public RewardCardBadgeImageContent(SwiftlyImageSource image, SwiftlyZalsaNoBadgeViewState state, int changed, int defaults) {
      this.image = image;
      this.state = state;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // The second lambda argument is ignored and the callee's result is returned unchanged.
      return SwiftlyRewardCardKt.updateRewardImage(this.changed, this.defaults, (Composer)composer, this.state, this.image);
   }
}

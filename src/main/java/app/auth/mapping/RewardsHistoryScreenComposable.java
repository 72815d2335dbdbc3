/*
 * Two-argument function that reruns RewardsHistoryScreen for a captured view model. It takes the
 * Composer from its first argument and the flags from the captured field, ignoring the second
 * argument.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.loyalty.rewards.RewardsHistoryScreenKt;
import com.caltano.platform.ui.loyalty.rewards.history.RewardsHistoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardsHistoryScreenComposable implements Function2 {
   public final RewardsHistoryViewModel viewModel;
   public final int changedFlags;

   public RewardsHistoryScreenComposable(RewardsHistoryViewModel viewModel, int changedFlags) {
      this.viewModel = viewModel;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Sets the lowest bit of the captured flags, so captured 0 becomes 1, before they go through
      // updateChangedFlags.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      RewardsHistoryScreenKt.RewardsHistoryScreen(this.viewModel, (Composer)composer, updatedFlags);
      return Unit.INSTANCE;
   }
}

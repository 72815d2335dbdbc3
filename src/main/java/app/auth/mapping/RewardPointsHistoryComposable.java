/*
 * Two-argument function that captures a loaded rewards-points state and a flags int. Each call
 * hands both, with the Composer from its first argument, to
 * RewardPointsHistoryScreenKt.invokePointsHeader$lambda$0 and returns that call's result.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.loyalty.rewards.RewardPointsHistoryScreenKt;
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryContentState;

import kotlin.jvm.functions.Function2;

public final class RewardPointsHistoryComposable implements Function2 {
   public final RewardPointsHistoryContentState.Loaded loadedState;
   public final int changedFlags;

   public RewardPointsHistoryComposable(RewardPointsHistoryContentState.Loaded loadedState, int changedFlags) {
      this.loadedState = loadedState;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The second argument is ignored, and the captured flags are passed on unmodified.
      return RewardPointsHistoryScreenKt.invokePointsHeader$lambda$0(this.changedFlags, (Composer)composer, this.loadedState);
   }
}

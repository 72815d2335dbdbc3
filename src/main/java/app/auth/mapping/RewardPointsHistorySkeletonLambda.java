/*
 * Keeps a Skeleton state of the points history details so Compose can redraw the loading skeleton.
 * invoke passes it, the raw changed mask and the Composer to rewardPointsHistorySkeleton and
 * returns that helper's result.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.loyalty.rewards.RewardPointsHistoryDetailsScreenKt;
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsContentViewState;

import kotlin.jvm.functions.Function2;

public final class RewardPointsHistorySkeletonLambda implements Function2<Composer, Integer, Object> {
    public final RewardPointsHistoryDetailsContentViewState.Skeleton skeleton;
    public final int changed;

    public RewardPointsHistorySkeletonLambda(RewardPointsHistoryDetailsContentViewState.Skeleton skeleton, int changed) {
        this.skeleton = skeleton;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Composer composer, Integer num) {
        num.intValue();
        // The skeleton is passed as captured. A rerun of this lambda always draws from the same
        // instance.
        return RewardPointsHistoryDetailsScreenKt.rewardPointsHistorySkeleton(this.changed, composer, this.skeleton);
    }
}

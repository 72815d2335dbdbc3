/*
 * Keeps a points history content state so Compose can recompose that state on the points history
 * screen. invoke passes it, the raw changed mask and the Composer to
 * rewardPointsHistoryContentState and returns the helper's result.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.loyalty.rewards.RewardPointsHistoryScreenKt;
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryContentState;

import kotlin.jvm.functions.Function2;

public final class RewardPointsHistoryContentStateLambda implements Function2<Composer, Integer, Object> {
    public final RewardPointsHistoryContentState contentState;
    public final int changed;

    public RewardPointsHistoryContentStateLambda(RewardPointsHistoryContentState rewardPointsHistoryContentState, int changed) {
        this.contentState = rewardPointsHistoryContentState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Composer composer, Integer num) {
        num.intValue();
        // This helper lives in RewardPointsHistoryScreenKt, not in the details screen file that
        // the neighbouring lambdas call.
        return RewardPointsHistoryScreenKt.rewardPointsHistoryContentState(this.changed, composer, this.contentState);
    }
}

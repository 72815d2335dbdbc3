/*
 * Reruns the empty state of the points history screen. Its only input is the changed mask, which
 * is passed unchanged to rewardPointsHistoryEmpty together with the Composer.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.loyalty.rewards.RewardPointsHistoryScreenKt;

import kotlin.jvm.functions.Function2;

public final class RewardPointsHistoryEmptyLambda implements Function2<Composer, Integer, Object> {
    public final int changed;

    public RewardPointsHistoryEmptyLambda(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Composer composer, Integer num) {
        num.intValue();
        // The helper's return value becomes this lambda's result.
        return RewardPointsHistoryScreenKt.rewardPointsHistoryEmpty(this.changed, composer);
    }
}

/*
 * Keeps one display error and its changed mask so Compose can redraw the reward details error
 * state. invoke passes both values to rewardDetailsError together with the Composer it receives.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.loyalty.rewards.RewardDetailsScreenKt;
import com.caltano.platform.framework.mvi.CommonDisplayError;

import kotlin.jvm.functions.Function2;

public final class RewardDetailsErrorLambda implements Function2<Composer, Integer, Object> {
    public final CommonDisplayError error;
    public final int changed;

    public RewardDetailsErrorLambda(CommonDisplayError commonDisplayError, int changed) {
        this.error = commonDisplayError;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Composer composer, Integer num) {
        num.intValue();
        // The stored mask goes through without change. The helper's return value becomes this
        // lambda's result.
        return RewardDetailsScreenKt.rewardDetailsError(this.changed, composer, this.error);
    }
}

/*
 * Wraps one ComposableLambdaImpl so the points history details screen can recompose the part built
 * around it. invoke passes that content, the raw changed mask and the Composer to
 * rewardPointsHistoryComposable and returns its result.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.caltano.platform.compose.loyalty.rewards.RewardPointsHistoryDetailsScreenKt;

import kotlin.jvm.functions.Function2;

public final class RewardPointsHistoryComposableLambda implements Function2<Composer, Integer, Object> {
    public final ComposableLambdaImpl content;
    public final int changed;

    public RewardPointsHistoryComposableLambda(ComposableLambdaImpl content, int changed) {
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Composer composer, Integer num) {
        num.intValue();
        // The wrapped content is passed as the stored instance and is not invoked here. Whether it
        // is invoked is up to the helper.
        return RewardPointsHistoryDetailsScreenKt.rewardPointsHistoryComposable(this.changed, composer, this.content);
    }
}

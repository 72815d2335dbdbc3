/*
 * Keeps one ContentView of the points history details so Compose can recompose the view built from
 * it. invoke passes it, the raw changed mask and the Composer to rewardPointsHistoryContentView
 * and returns that helper's result.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.loyalty.rewards.RewardPointsHistoryDetailsScreenKt;
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsContentViewState$ContentView;

import kotlin.jvm.functions.Function2;

public final class RewardPointsHistoryContentViewLambda implements Function2<Composer, Integer, Object> {
    public final RewardPointsHistoryDetailsContentViewState$ContentView contentView;
    public final int changed;

    public RewardPointsHistoryContentViewLambda(RewardPointsHistoryDetailsContentViewState$ContentView contentView, int changed) {
        this.contentView = contentView;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Composer composer, Integer num) {
        num.intValue();
        // A null num throws NullPointerException during the unboxing above, so this call runs only
        // with a non-null Integer.
        return RewardPointsHistoryDetailsScreenKt.rewardPointsHistoryContentView(this.changed, composer, this.contentView);
    }
}

/*
 * Lets Compose restart the points history screen using only its view model. invoke sets bit 0 of
 * the stored mask, passes it through updateChangedFlags, calls RewardPointsHistoryScreen and
 * returns Unit.INSTANCE.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.loyalty.rewards.RewardPointsHistoryScreenKt;
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardPointsHistoryScreenLambda implements Function2<Composer, Integer, Unit> {
    public final RewardPointsHistoryViewModel viewModel;
    public final int changed;

    public RewardPointsHistoryScreenLambda(RewardPointsHistoryViewModel rewardPointsHistoryViewModel, int changed) {
        this.viewModel = rewardPointsHistoryViewModel;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // For example, a stored mask of 0 reaches the screen as updateChangedFlags(1). Without the
        // OR, the rerun would not carry bit 0.
        RewardPointsHistoryScreenKt.RewardPointsHistoryScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

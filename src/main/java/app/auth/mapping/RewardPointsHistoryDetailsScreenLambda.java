/*
 * Lets Compose restart the points history details screen using only its view model. invoke ORs 1
 * into the stored mask, adjusts it with updateChangedFlags, calls RewardPointsHistoryDetailsScreen
 * and returns Unit.INSTANCE.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.loyalty.rewards.RewardPointsHistoryDetailsScreenKt;
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardPointsHistoryDetailsScreenLambda implements Function2<Composer, Integer, Unit> {
    public final RewardPointsHistoryDetailsViewModel viewModel;
    public final int changed;

    public RewardPointsHistoryDetailsScreenLambda(RewardPointsHistoryDetailsViewModel rewardPointsHistoryDetailsViewModel, int changed) {
        this.viewModel = rewardPointsHistoryDetailsViewModel;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // For example, a stored mask of 8 reaches the screen as updateChangedFlags(9). Here the
        // composer comes between the view model and the mask, which differs from the helper
        // lambdas that pass the mask first.
        RewardPointsHistoryDetailsScreenKt.RewardPointsHistoryDetailsScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

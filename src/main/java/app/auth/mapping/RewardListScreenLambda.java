/*
 * Lets Compose restart RewardListScreen using only its composite view model. invoke sets bit 0 of
 * the stored mask, passes it through updateChangedFlags and returns Unit.INSTANCE. It behaves
 * exactly like RewardListScreenDelegateLambda.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.loyalty.rewards.RewardListScreenKt;
import com.caltano.platform.ui.loyalty.rewards.list.RewardListCompositeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardListScreenLambda implements Function2<Composer, Integer, Unit> {
    public final com.caltano.platform.ui.loyalty.rewards.list.RewardListCompositeViewModel viewModel;
    public final int changed;

    public RewardListScreenLambda(RewardListCompositeViewModel rewardListCompositeViewModel, int changed) {
        this.viewModel = rewardListCompositeViewModel;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // For example, a stored mask of 2 becomes updateChangedFlags(3). The screen receives the
        // same view model on every rerun of this lambda.
        RewardListScreenKt.RewardListScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

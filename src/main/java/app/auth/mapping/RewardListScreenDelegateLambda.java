/*
 * Lets Compose restart RewardListScreen using only its composite view model. invoke ORs 1 into the
 * stored mask, adjusts it with updateChangedFlags, makes the call and returns Unit.INSTANCE. It
 * behaves exactly like RewardListScreenLambda.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.loyalty.rewards.RewardListScreenKt;
import com.caltano.platform.ui.loyalty.rewards.list.RewardListCompositeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardListScreenDelegateLambda implements Function2<Composer, Integer, Unit> {
    public final com.caltano.platform.ui.loyalty.rewards.list.RewardListCompositeViewModel viewModel;
    public final int changed;

    public RewardListScreenDelegateLambda(RewardListCompositeViewModel rewardListCompositeViewModel, int changed) {
        this.viewModel = rewardListCompositeViewModel;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // For example, a stored mask of 4 reaches the screen as updateChangedFlags(5). The view
        // model object itself is passed as captured.
        RewardListScreenKt.RewardListScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Captures the rewards list state, the current store view model and a boolean so Compose can
 * recompose the current store part of the reward list. invoke passes all three to
 * rewardListCurrentStore with the raw changed mask and the Composer.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.loyalty.rewards.RewardListScreenKt;
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardsListViewState;

import kotlin.jvm.functions.Function2;

public final class RewardListCurrentStoreLambda implements Function2<Composer, Integer, Object> {
    public final SwiftlyRewardsListViewState rewardsListViewState;
    public final UsersCurrentStoreViewModel currentStoreViewModel;
    /**
     * This flag is passed last to rewardListCurrentStore, and that helper decides what it
     * controls.
     */
    public final boolean flag;
    public final int changed;

    public RewardListCurrentStoreLambda(SwiftlyRewardsListViewState swiftlyRewardsListViewState, UsersCurrentStoreViewModel usersCurrentStoreViewModel, boolean flag, int changed) {
        this.rewardsListViewState = swiftlyRewardsListViewState;
        this.currentStoreViewModel = usersCurrentStoreViewModel;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Composer composer, Integer num) {
        num.intValue();
        // The view model comes before the list state here, which is the reverse of the
        // constructor's order.
        return RewardListScreenKt.rewardListCurrentStore(this.changed, composer, this.currentStoreViewModel, this.rewardsListViewState, this.flag);
    }
}

/*
 * Koin factory wrapping the scope's RewardListViewModel in AndroidRewardListViewModel; it returns
 * that concrete type rather than Any and ignores the parameters.
 */
package app.di7

import com.caltano.platform.ui.loyalty.rewards.AndroidRewardListViewModel
import com.caltano.platform.ui.loyalty.rewards.list.RewardListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RewardListViewModelFactory : (Scope, ParametersHolder) -> AndroidRewardListViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): AndroidRewardListViewModel = AndroidRewardListViewModel(
        scope.get<RewardListViewModel>(),
    )
}

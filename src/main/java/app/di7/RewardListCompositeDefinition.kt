/*
 * Builds the reward list composite view model from four dependencies, each resolved from the Koin
 * scope when the definition runs: the reward list view model, the user's current store view model,
 * a dispatcher and the shared view model dependencies.
 */
package app.di7

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.loyalty.rewards.list.DefaultRewardListCompositeViewModel
import com.caltano.platform.ui.loyalty.rewards.list.RewardListViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition for the reward list composite view model.
class RewardListCompositeDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Here the two child view models come before the dispatcher and dependencies, which is the
     * reverse of the coupons and rebates composite. The parameters holder is not used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any?  =
        DefaultRewardListCompositeViewModel(
            scope.get<RewardListViewModel>(
                clazz = RewardListViewModel::class,
                qualifier = null,
                parameters = null),
            scope.get<UsersCurrentStoreViewModel>(
                clazz = UsersCurrentStoreViewModel::class,
                qualifier = null,
                parameters = null),
            scope.get<CoroutineDispatcher>(
                clazz = CoroutineDispatcher::class,
                qualifier = viewModelDispatcherQualifier,
                parameters = null),
            scope.get<ViewModelDependencies>(
                clazz = ViewModelDependencies::class,
                qualifier = null,
                parameters = null))
}

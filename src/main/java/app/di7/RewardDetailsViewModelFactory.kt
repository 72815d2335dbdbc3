/*
 * Builds the reward details view model as a Koin definition function: given the resolving scope,
 * it fetches each collaborator from that scope and passes them to the constructor by name.
 */
package app.di7

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.loyalty.rewards.details.DefaultRewardDetailsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RewardDetailsViewModelFactory : Function2<Scope, ParametersHolder, DefaultRewardDetailsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DefaultRewardDetailsViewModel {
        // The ParametersHolder is never read, so every dependency comes from the scope; the
        // dispatcher must be registered under the view-model dispatcher qualifier or Koin
        // resolution fails.
        return DefaultRewardDetailsViewModel(
            rewardsInteractor = scope.get<DefaultRewardsInteractor>(),
            appRatingInteractor = scope.get<DefaultAppRatingInteractor>(),
            singleThreadDispatcher = scope.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
            viewModelDependencies = scope.get<ViewModelDependencies>(),
            shopperAccountInteractor = scope.get<ShopperAccountInteractor>()
        )
    }
}

/*
 * Serves as a Koin definition that casts its inputs to a scope and parameters. Kind 0 then builds
 * the default repository from remote and local data sources. Any other kind builds a composite
 * reward details view model from six scope lookups.
 */
package app.di3

import com.caltano.platform.data.bralevo.impl.DefaultBraleVoLocalDataSource
import com.caltano.platform.data.bralevo.impl.DefaultBraleVoRemoteDataSource
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.bralevo.repository.DefaultBraleVoRepository
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresArguments
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresViewModel
import com.caltano.platform.ui.loyalty.rewards.details.DefaultRewardDetailsCompositeViewModel
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScopedRepositoryFactory(
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scopeInput: Any?, parametersInput: Any?): Any? {
        // Both casts run before the branch, so every kind fails with a cast error unless it is
        // given a Scope and a ParametersHolder.
        val scope = scopeInput as Scope
        val parameters = parametersInput as ParametersHolder
        return when (kind) {
            0 -> DefaultBraleVoRepository(
                scope.get<DefaultBraleVoRemoteDataSource>(),
                scope.get<DefaultBraleVoLocalDataSource>(),
            )
            else -> {
                // Every dependency is fetched from the same scope, so each must be registered
                // there or the lookup throws. They are resolved in this order before the
                // constructor runs.
                val rewardDetailsViewModel = scope.get<RewardDetailsViewModel>()
                val nearbyStoresViewModel = scope.get<NearbyStoresViewModel<NearbyStoresArguments>>()
                val dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier)
                val dependencies = scope.get<ViewModelDependencies>()
                val shopperAccountInteractor = scope.get<ShopperAccountInteractor>()
                val usersCurrentStoreViewModel = scope.get<UsersCurrentStoreViewModel>()
                // The constructor takes the current-store view model third, ahead of the
                // dispatcher, which is not the order of the lookups.
                DefaultRewardDetailsCompositeViewModel(
                    rewardDetailsViewModel,
                    nearbyStoresViewModel,
                    usersCurrentStoreViewModel,
                    dispatcher,
                    dependencies,
                    shopperAccountInteractor,
                )
            }
        }
    }
}

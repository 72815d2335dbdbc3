/*
 * Builds either the wallet about view model or the nearby stores interactor. The view model needs
 * only a view-model-qualified dispatcher and the shared view model dependencies. The interactor
 * runs on the background dispatcher and combines three dependencies: the nearby stores repository
 * type that BraleVoAndNearbyStoresRepositoryDefinition builds, the shopper account interactor and
 * a reward ids mapper.
 */
package app.di7

import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.nearbystores.DefaultNearbyStoresInteractor
import com.caltano.platform.domain.loyalty.nearbystores.DefaultNearbyStoresRepository
import com.caltano.platform.domain.loyalty.rewards.RewardIdsMapper
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.loyalty.wallet.about.DefaultWalletAboutViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions sharing one class; caseIndex picks which one is built.
class WalletAboutAndNearbyStoresInteractorDefinition(val caseIndex: Int) :
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * Index 0 gives the view model, and every other index, for example 2, gives the interactor.
     * The parameters holder is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (caseIndex) {
        // Both branches resolve a CoroutineDispatcher but under different qualifiers, so each
        // qualifier needs its own registration.
        0 -> DefaultWalletAboutViewModel(scope.get<CoroutineDispatcher>(
            clazz = CoroutineDispatcher::class,
            qualifier = viewModelDispatcherQualifier,
            parameters = null),
            scope.get<ViewModelDependencies>(
                clazz = ViewModelDependencies::class,
                qualifier = null,
                parameters = null))
        else -> DefaultNearbyStoresInteractor(scope.get<CoroutineDispatcher>(
            clazz = CoroutineDispatcher::class,
            qualifier = backgroundDispatcherQualifier,
            parameters = null),
            scope.get<DefaultNearbyStoresRepository>(
                clazz = DefaultNearbyStoresRepository::class,
                qualifier = null,
                parameters = null),
            scope.get<ShopperAccountInteractor>(
                clazz = ShopperAccountInteractor::class,
                qualifier = null,
                parameters = null),
            scope.get<RewardIdsMapper>(
                clazz = RewardIdsMapper::class,
                qualifier = null,
                parameters = null))
    }
}

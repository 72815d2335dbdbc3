/*
 * Builds the current-location nearby stores view model for Koin from four scope dependencies,
 * taking the dispatcher registered under the view model dispatcher qualifier; the parameters
 * holder is ignored.
 */
package app.di7

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.loyalty.nearbystores.DefaultNearbyStoresInteractor
import com.caltano.platform.domain.storelocator.CurrentLocationInteractor
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.loyalty.nearbystores.DefaultCurrentLocationNearbyStoresViewModel
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresArguments
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NearbyStoresViewModelFactory : (Scope, ParametersHolder) -> NearbyStoresViewModel<NearbyStoresArguments> {
    /**
     * Arguments are positional: dispatcher, view model dependencies, nearby stores interactor,
     * location interactor. The result is typed as the generic NearbyStoresViewModel over
     * NearbyStoresArguments, so callers only see that interface.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): NearbyStoresViewModel<NearbyStoresArguments> = DefaultCurrentLocationNearbyStoresViewModel(
        scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
        scope.get<ViewModelDependencies>(),
        scope.get<DefaultNearbyStoresInteractor>(),
        scope.get<CurrentLocationInteractor>(),
    )
}

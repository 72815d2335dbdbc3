/*
 * Builds either the fulfillment store-search screen view model (kind 0) or the welcome view model
 * (any other kind) from a Koin Scope. The screen view model is handed a
 * FulfillmentStoreSearchResultViewModel resolved from the same scope, so that type must be
 * resolvable there when this runs. Whether the screen view model gets a shared result view model
 * or a new one depends on how that type is defined in the scope.
 */
package app.di.priretix

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.feature.priretix.presentation.storesearch.DefaultFulfillmentStoreSearchScreenViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.identity.presentation.welcome.DefaultWelcomeViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * kind is read on every invoke, and a value like 3 gives the same welcome view model as 1.
 */
class StoreSearchWelcomeFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Arguments are positional. The welcome view model takes DefaultSessionInteractor first and
     * the qualified dispatcher second, unlike the screen view model, which takes the dispatcher
     * first.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any =
        when (kind) {
            // com.caltano.platform.feature.priretix.presentation.storesearch.DefaultFulfillmentStoreSearchScreenViewModel
            0 -> DefaultFulfillmentStoreSearchScreenViewModel(
                scope.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
                scope.get<ViewModelDependencies>(),
                scope.get<FulfillmentStoreSearchResultViewModel>(),
                scope.get<ShopperAccountInteractor>(),
                scope.get<CartInteractor>(),
            )
            // com.caltano.platform.feature.identity.presentation.welcome.DefaultWelcomeViewModel
            else -> DefaultWelcomeViewModel(
                scope.get<DefaultSessionInteractor>(),
                scope.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
                scope.get<DefaultSettingsInteractor>(),
                scope.get<ViewModelDependencies>(),
                scope.get<ShopperAccountInteractor>(),
            )
        }
}

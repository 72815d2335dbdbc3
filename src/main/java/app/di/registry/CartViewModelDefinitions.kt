/*
 * Builds one of two objects for the dependency container: the cart view model, assembled from
 * interactors, the view-model dispatcher and shared view-model dependencies, or a deals API that
 * wraps the deal routes client. The invoke signature matches a Koin definition, so an instance can
 * be passed straight to module registration. The ParametersHolder is never read, and every input
 * comes from scope lookups.
 */
package app.di.registry

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.cart.presentation.cart.DefaultCartViewModel
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.deals.data.DefaultDealsApi
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.swiftlyservice.loyalty.api.DealRoutesApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// caseId selects which of the two definitions this instance creates
class CartViewModelDefinitions(val caseId: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Runs with the scope as receiver, so each bare get call resolves from the scope that the
     * container passes in.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = with(scope) {
        // Only 0 yields the view model. Any other value, negatives included, falls through to the
        // deals API.
        when (caseId) {
            0 -> DefaultCartViewModel(
                get<CartInteractor>(),
                get<DefaultSessionInteractor>(),
                get<UserHomeStoreInteractor>(),
                get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
                get<ShopperAccountInteractor>(),
                get<ViewModelDependencies>(),
                get<UsersCurrentStoreViewModel>(),
            )
            // DealRoutesApi is bound by CheckoutCashbackDefinitions(3), so that definition must be
            // registered as well or this fails on first resolution.
            else -> DefaultDealsApi(get<DealRoutesApi>())
        }
    }
}

/*
 * Creates one of three checkout and cashback objects for the container, picked by caseId: the cart
 * checkout view model, the cashback interactor or the deal routes API client. Each branch pulls
 * its inputs from the scope by type, and qualifiers choose among several bindings of one type,
 * such as the checkout web view model and the shopper-account authorized requester. The deal
 * routes client built here is what DefaultDealsApi in CartViewModelDefinitions asks for. The
 * interactor's repository is built by WebViewCashbackDefinitions.
 */
package app.di.registry

import com.caltano.platform.di.cartCheckoutQualifier
import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.feature.cart.presentation.cart.DefaultCartCheckoutViewModel
import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.feature.core.cashback.DefaultCashbackRepository
import com.caltano.platform.feature.webview.presentation.WebViewComponentViewModel
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.loyalty.api.DealRoutesApi
import com.caltano.platform.util.email.EmailValidator
import com.caltano.platform.util.venmo.VenmoUserNameValidator
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// caseId selects which of the three definitions this instance creates
class CheckoutCashbackDefinitions(val caseId: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Constructor arguments are resolved left to right, so the first lookup with no binding throws
     * and stops construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = with(scope) {
        // Only 1 reaches the interactor. Any value other than 0 or 1, such as 2 or 3, builds the
        // deal routes client.
        when (caseId) {
            0 -> DefaultCartCheckoutViewModel(
                get<WebViewComponentViewModel>(qualifier = cartCheckoutQualifier),
                get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
                get<CartInteractor>(),
                get<ShopperAccountInteractor>(),
                get<ViewModelDependencies>(),
            )
            // Registered as a single, so one interactor and its repository and validators are
            // shared by every consumer for the container's lifetime.
            1 -> DefaultCashbackInteractor(
                get<DefaultCashbackRepository>(),
                get<EmailValidator>(),
                get<VenmoUserNameValidator>(),
                get<ShopperAccountInteractor>(),
            )
            else -> DealRoutesApi(
                authorizedRequester = get<AuthorizedRequester>(qualifier = shopperAccountAuthorizedRequesterQualifier),
                httpClient = get<SwiftlyHttpClient>(),
                errorHandler = get<ErrorHandler>(),
            )
        }
    }
}

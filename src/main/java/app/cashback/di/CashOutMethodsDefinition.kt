/*
 * Supplies constructions for Koin definitions, picked by the selector given at creation. Selector
 * 0 builds the cash-out methods view model from the cashback interactor, the shared view model
 * dependencies and the view-model dispatcher. Any other selector assembles a HomepageRoutesApi
 * from an authorized requester, the HTTP client and an error handler; that is the type the
 * non-zero branch of BalanceStatusDefinition asks the scope for. The parameters holder is unused.
 */
package app.cashback.di

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.homepage.api.HomepageRoutesApi
import com.caltano.platform.ui.cashback.cashoutmethods.DefaultCashOutMethodsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CashOutMethodsDefinition(val selector: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return when (selector) {
            0 -> {
                val interactor: DefaultCashbackInteractor = scope.get<DefaultCashbackInteractor>(DefaultCashbackInteractor::class, null, null)
                val dispatcher: CoroutineDispatcher = scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, viewModelDispatcherQualifier, null)
                val viewModelDependencies: ViewModelDependencies = scope.get<ViewModelDependencies>(ViewModelDependencies::class, null, null)
                // Arguments follow the constructor's order, interactor first and dispatcher last,
                // which differs from the order in which they were resolved.
                DefaultCashOutMethodsViewModel(interactor, viewModelDependencies, dispatcher)
            }

            else -> {
                // This requester is looked up under shopperAccountAuthorizedRequesterQualifier, so
                // it comes from the binding registered with that qualifier.
                val physicalRouter: AuthorizedRequester = scope.get<AuthorizedRequester>(AuthorizedRequester::class, shopperAccountAuthorizedRequesterQualifier, null)
                val swiftlyHttpClient: SwiftlyHttpClient = scope.get<SwiftlyHttpClient>(SwiftlyHttpClient::class, null, null)
                val errorHandler: ErrorHandler = scope.get<ErrorHandler>(ErrorHandler::class, null, null)
                return HomepageRoutesApi(physicalRouter, swiftlyHttpClient, errorHandler = errorHandler)
            }
        }
    }
}

/*
 * Builds either the web view component view model or the cashback repository, chosen by caseId.
 * The view model takes the JSMessageHandlerConfig bound under cartCheckoutQualifier, along with
 * the session interactor and the view-model dispatcher. The repository wraps the cashback remote
 * data source. CheckoutCashbackDefinitions passes this repository into its cashback interactor.
 */
package app.di.registry

import com.caltano.platform.di.cartCheckoutQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.feature.core.cashback.DefaultCashbackRepository
import com.caltano.platform.feature.data.cashback.DefaultCashbackRemoteDataSource
import com.caltano.platform.feature.webview.presentation.DefaultWebViewComponentViewModel
import com.caltano.platform.feature.webview.presentation.JSMessageHandlerConfig
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// caseId selects which of the two definitions this instance creates
class WebViewCashbackDefinitions(val caseId: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = with(scope) {
        when (caseId) {
            // If any of these lookups has no binding, creation throws. The configuration qualified
            // by cartCheckoutQualifier must therefore be registered before this view model is
            // first requested.
            0 -> DefaultWebViewComponentViewModel(
                get<DefaultSessionInteractor>(),
                get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
                get<JSMessageHandlerConfig>(qualifier = cartCheckoutQualifier),
                get<ViewModelDependencies>(),
            )
            // Registered as a single, so all cashback consumers share one repository and one
            // remote data source.
            else -> DefaultCashbackRepository(
                get<DefaultCashbackRemoteDataSource>(),
            )
        }
    }
}

/*
 * Constructs either the age verification landing view model or an API client from a Koin scope,
 * chosen by kind. The DefaultApi here comes from the adsegments package, not the consumer package
 * used by the details and error definitions.
 */
package app.di.modules

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.presentation.age_verification.DefaultAgeVerificationLandingViewModel
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.adsegments.api.DefaultApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Two Koin definitions in one class: [kind] 0 builds the view model, any other kind the auth data piece.
class AgeVerificationLandingDefinitions(val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = with(scope) {
        when (kind) {
            0 -> {
                // Resolved into locals first; the constructor below takes them in the order
                // dependencies, then dispatcher.
                val dispatcher = get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier)
                val dependencies = get<ViewModelDependencies>()
                DefaultAgeVerificationLandingViewModel(
                    get<ShopperAccountInteractor>(),
                    dependencies,
                    dispatcher,
                )
            }
            else -> {
                // The shopper-account qualifier selects that specific authorized requester rather
                // than an unqualified one.
                val requester = get<AuthorizedRequester>(qualifier = shopperAccountAuthorizedRequesterQualifier)
                val handler = get<ErrorHandler>()
                // The requester and client are positional, while errorHandler is passed by name.
                DefaultApi(requester, get<SwiftlyHttpClient>(), errorHandler = handler)
            }
        }
    }
}

/*
 * Koin factory for the flyer content API, which pairs an authorized requester for shopper accounts
 * with the shared HTTP client and error handler.
 */
package network.flyer

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.contentmanagement.api.SwiftlyFlyerApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SwiftlyFlyerApiFactory : (Scope, ParametersHolder) -> SwiftlyFlyerApi {
    override fun invoke(scope: Scope, holder: ParametersHolder): SwiftlyFlyerApi {
        // The qualifier selects the shopper-account requester among other authorized requester
        // bindings.
        val authorizedRequester = scope.get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier)

        // The error handler is passed by name, and the first two arguments keep their positional
        // order.
        return SwiftlyFlyerApi(
            authorizedRequester,
            scope.get<SwiftlyHttpClient>(),
            errorHandler = scope.get<ErrorHandler>()
        )
    }
}

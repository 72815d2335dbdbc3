/*
 * Builds either the active-rebates route API or the rebates wallet route API for a Koin scope,
 * picked by the selector. Both are built from the shopper-account requester, the HTTP client and
 * the error handler.
 */
package app.di.definitions

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesActiveRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesWalletRoutesApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RebatesActiveDefinitions(val selector: Int) : (Scope, ParametersHolder) -> Any? {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return when (selector) {
            // Only selector 0 passes requiresAuthentication = true, and the other branch leaves
            // that argument out. The other branch constructs the same RebatesWalletRoutesApi, with
            // the same arguments, as selector 0 of RebatesWalletDefinitions.
            0 -> RebatesActiveRoutesApi(
                authorizedRequester = scope.get<AuthorizedRequester>(
                    qualifier = shopperAccountAuthorizedRequesterQualifier
                ),
                swiftlyHttpClient = scope.get<SwiftlyHttpClient>(),
                errorHandler = scope.get<ErrorHandler>(),
                requiresAuthentication = true
            )

            else -> RebatesWalletRoutesApi(
                authorizedRequester = scope.get<AuthorizedRequester>(
                    qualifier = shopperAccountAuthorizedRequesterQualifier
                ),
                swiftlyHttpClient = scope.get<SwiftlyHttpClient>(),
                errorHandler = scope.get<ErrorHandler>()
            )
        }
    }
}

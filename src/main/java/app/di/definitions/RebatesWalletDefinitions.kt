/*
 * Builds either the rebates wallet route API or the DefaultCashbackWalletApi that wraps it, chosen
 * by the selector for a Koin scope.
 */
package app.di.definitions

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.feature.data.cashback.DefaultCashbackWalletApi
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesWalletRoutesApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RebatesWalletDefinitions(val selector: Int) : (Scope, ParametersHolder) -> Any? {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return when (selector) {
            // Selector 0 builds the route API without requiresAuthentication. Any other selector
            // resolves that same type from the scope and wraps it, so the route API must be bound
            // for that branch to succeed.
            0 -> RebatesWalletRoutesApi(
                authorizedRequester = scope.get<AuthorizedRequester>(
                    qualifier = shopperAccountAuthorizedRequesterQualifier
                ),
                swiftlyHttpClient = scope.get<SwiftlyHttpClient>(),
                errorHandler = scope.get<ErrorHandler>()
            )

            else -> DefaultCashbackWalletApi(
                rebatesWalletRoutesApi = scope.get<RebatesWalletRoutesApi>()
            )
        }
    }
}

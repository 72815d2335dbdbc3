/*
 * Builds either the claim route API or the cashout route API for a Koin scope, chosen by the
 * selector. Both take the same three inputs, with the requester resolved under the shopper-account
 * qualifier.
 */
package app.di.definitions

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.loyalty.api.CashoutRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.ClaimRoutesApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ClaimCashoutDefinitions(val selector: Int) : (Scope, ParametersHolder) -> Any? {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return when (selector) {
            // Selector 0 gives ClaimRoutesApi, and every other value, negatives included, gives
            // CashoutRoutesApi. LoyaltyWalletDefinitions later wraps that CashoutRoutesApi in
            // DefaultCashoutApi. Unlike the loyalty coupon, wallet and rebates route APIs built
            // here, neither of these passes requiresAuthentication.
            0 -> ClaimRoutesApi(
                authorizedRequester = scope.get<AuthorizedRequester>(
                    qualifier = shopperAccountAuthorizedRequesterQualifier
                ),
                swiftlyHttpClient = scope.get<SwiftlyHttpClient>(),
                errorHandler = scope.get<ErrorHandler>()
            )

            else -> CashoutRoutesApi(
                authorizedRequester = scope.get<AuthorizedRequester>(
                    qualifier = shopperAccountAuthorizedRequesterQualifier
                ),
                swiftlyHttpClient = scope.get<SwiftlyHttpClient>(),
                errorHandler = scope.get<ErrorHandler>()
            )
        }
    }
}

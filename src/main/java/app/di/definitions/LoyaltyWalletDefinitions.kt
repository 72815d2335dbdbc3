/*
 * Builds, by selector, either the loyalty wallet route API or the DefaultCashoutApi wrapper for a
 * Koin scope.
 */
package app.di.definitions

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.feature.data.cashback.DefaultCashoutApi
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.loyalty.api.CashoutRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyWalletRoutesApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoyaltyWalletDefinitions(val selector: Int) : (Scope, ParametersHolder) -> Any? {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        // Any selector other than 0 builds DefaultCashoutApi from the CashoutRoutesApi in the
        // scope. ClaimCashoutDefinitions builds that type for its non-zero selectors.
        return when (selector) {
            // Selector 0 yields the route API that DefaultWalletApi takes in
            // CashbackAdsDefinitions. It uses the shopper-account requester and requires
            // authentication.
            0 -> LoyaltyWalletRoutesApi(
                authorizedRequester = scope.get<AuthorizedRequester>(
                    qualifier = shopperAccountAuthorizedRequesterQualifier
                ),
                swiftlyHttpClient = scope.get<SwiftlyHttpClient>(),
                errorHandler = scope.get<ErrorHandler>(),
                requiresAuthentication = true
            )

            else -> DefaultCashoutApi(scope.get<CashoutRoutesApi>())
        }
    }
}

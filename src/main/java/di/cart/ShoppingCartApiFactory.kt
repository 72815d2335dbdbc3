/*
 * Koin definition lambda that assembles a ShoppingCartApi from three scope-resolved dependencies:
 * an authorized requester, an HTTP client and an error handler. The parameters holder is not read,
 * so each build uses whatever the scope currently binds.
 */
package di.cart

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.shoppingcart.api.ShoppingCartApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for ShoppingCartApi
 */
class ShoppingCartApiFactory : Function2<Scope, ParametersHolder, ShoppingCartApi> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ShoppingCartApi {
        // The shopper-account qualifier selects which AuthorizedRequester definition is resolved.
        val authorizedRequester = scope.get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier)
        val httpClient = scope.get<SwiftlyHttpClient>()
        val errorHandler = scope.get<ErrorHandler>()
        return ShoppingCartApi(
            authorizedRequester = authorizedRequester,
            httpClient = httpClient,
            errorHandler = errorHandler,
        )
    }
}

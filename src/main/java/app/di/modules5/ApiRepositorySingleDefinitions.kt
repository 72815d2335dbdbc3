/*
 * Acts as a Koin definition factory that builds one of two singletons, picked by the variant
 * number. Variant 0 produces the shopping list API client and every other value produces the
 * telemetry repository; each dependency is looked up in the scope during invoke, so it must
 * already be registered there.
 */
package app.di.modules5

import com.caltano.platform.data.shoppinglist.ShoppingListApi
import com.caltano.platform.data.telemetry.DefaultTelemetryDataSource
import com.caltano.platform.data.telemetry.DefaultTelemetryRepository
import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApiRepositorySingleDefinitions(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return when (variant) {
            0 -> {
                // The requester comes from the binding under the shopper-account qualifier, not
                // from an unqualified AuthorizedRequester.
                ShoppingListApi(
                    authorizedRequester = scope.get<AuthorizedRequester>(qualifier = shopperAccountAuthorizedRequesterQualifier),
                    httpClient = scope.get<SwiftlyHttpClient>(),
                    errorHandler = scope.get<ErrorHandler>(),
                )
            }

            else -> {
                DefaultTelemetryRepository(
                    dataSource = scope.get<DefaultTelemetryDataSource>(),
                )
            }
        }
    }
}

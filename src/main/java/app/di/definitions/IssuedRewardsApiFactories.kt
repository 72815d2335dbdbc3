/*
 * Resolves one of three results from a single invoke, chosen by caseIndex. Index 0 builds a
 * RewardsIssuedRoutesApi from the shopper-account authorized requester, HTTP client and error
 * handler in the Koin scope. Index 1 logs a debug line for the list's Refresh trailing action and
 * returns Unit. Every other index builds a DefaultStoreLocatorRemoteDataSource from two stores
 * APIs and a time provider. The expected argument types change with the branch, so a caller must
 * pair the index with matching arguments.
 */
package app.di.definitions

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.feature.storelocator.data.DefaultStoreLocatorRemoteDataSource
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.consumer.api.BannerIdStoresQueryApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsIssuedRoutesApi
import com.caltano.platform.swiftlyservice.stores.api.StoresApi
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.logger
import kotlin.Unit
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions and list action callback, selected by caseIndex.
class IssuedRewardsApiFactories(val caseIndex: Int) : Function2<Any, Any, Any> {
    @Suppress("LongMethod")
    override fun invoke(first: Any, second: Any): Any {
        when (caseIndex) {
            0 -> {
                val scope = first as Scope
                // Casting the ParametersHolder without keeping it checks its type only; every
                // scope.get below passes parameters = null.
                second as ParametersHolder
                return RewardsIssuedRoutesApi(
                    authorizedRequester = scope.get(
                        qualifier = shopperAccountAuthorizedRequesterQualifier,
                        clazz = AuthorizedRequester::class,
                        parameters = null,
                    ),
                    httpClient = scope.get(clazz = SwiftlyHttpClient::class, parameters = null),
                    errorHandler = scope.get(clazz = ErrorHandler::class, parameters = null),
                )
            }

            1 -> {
                // Both arguments must be Strings, but their values are otherwise unused and do not
                // appear in the log message.
                first as String
                second as String
                logger.d { "SwiftlyEditableList 'Refresh' trailing action" }
                return Unit
            }

            else -> {
                // This branch serves negative indices and any index above 1, for example 2 or -1.
                val scope = first as Scope
                second as ParametersHolder
                return DefaultStoreLocatorRemoteDataSource(
                    storesApi = scope.get(
                        qualifier = null,
                        clazz = BannerIdStoresQueryApi::class,
                        parameters = null,
                    ),
                    storesV2Api = scope.get(clazz = StoresApi::class, parameters = null),
                    systemTimeProvider = scope.get(clazz = SystemTimeProvider::class, parameters = null),
                )
            }
        }
    }
}

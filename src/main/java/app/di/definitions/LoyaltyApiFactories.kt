/*
 * Creates loyalty route APIs or handles a list action, depending on caseIndex. Index 0 yields a
 * RewardsPointsRoutesApi, index 1 writes a debug log for the Delete leading action, and any other
 * index yields a RebatesActivityRoutesApi. Both API branches pull the same three dependencies from
 * the Koin scope in the same way, with the authorized requester looked up under the
 * shopper-account qualifier.
 */
package app.di.definitions

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesActivityRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsPointsRoutesApi
import com.caltano.platform.util.logger
import kotlin.Unit
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions and list action callbacks, selected by caseIndex.
class LoyaltyApiFactories(val caseIndex: Int) : Function2<Any, Any, Any> {
    @Suppress("LongMethod")
    override fun invoke(first: Any, second: Any): Any {
        when (caseIndex) {
            0 -> {
                val scope = first as Scope
                second as ParametersHolder
                return RewardsPointsRoutesApi(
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
                // The two Strings are cast but not used; a non-String argument throws
                // ClassCastException before anything is logged.
                first as String
                second as String
                logger.d { "SwiftlyEditableList 'Delete' leading action" }
                return Unit
            }

            else -> {
                // Reached for every caseIndex except 0 and 1, for example 2 or -1.
                val scope = first as Scope
                second as ParametersHolder
                return RebatesActivityRoutesApi(
                    authorizedRequester = scope.get(
                        qualifier = shopperAccountAuthorizedRequesterQualifier,
                        clazz = AuthorizedRequester::class,
                        parameters = null,
                    ),
                    httpClient = scope.get(clazz = SwiftlyHttpClient::class, parameters = null),
                    errorHandler = scope.get(clazz = ErrorHandler::class, parameters = null),
                )
            }
        }
    }
}

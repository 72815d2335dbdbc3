/*
 * Builds a RewardsRoutesApi from the Koin scope when caseIndex is 0. Every other index treats the
 * arguments as two Strings, writes a debug log for the Block leading action and returns Unit. The
 * API branch resolves the authorized requester under the shopper-account qualifier, and the HTTP
 * client and error handler without one.
 */
package app.di.definitions

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsRoutesApi
import com.caltano.platform.util.logger
import kotlin.Unit
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition and list action callback, selected by caseIndex.
class RewardsApiFactories(val caseIndex: Int) : Function2<Any, Any, Any> {
    @Suppress("LongMethod")
    override fun invoke(first: Any, second: Any): Any {
        // There are only two branches, so any index other than 0, such as 1 or -1, reaches the
        // logging callback.
        when (caseIndex) {
            0 -> {
                val scope = first as Scope
                second as ParametersHolder
                return RewardsRoutesApi(
                    authorizedRequester = scope.get(
                        qualifier = shopperAccountAuthorizedRequesterQualifier,
                        clazz = AuthorizedRequester::class,
                        parameters = null,
                    ),
                    httpClient = scope.get(clazz = SwiftlyHttpClient::class, parameters = null),
                    errorHandler = scope.get(clazz = ErrorHandler::class, parameters = null),
                )
            }

            else -> {
                // A Scope passed with a non-zero index fails this cast with ClassCastException
                // instead of producing an API.
                first as String
                second as String
                logger.d { "SwiftlyEditableList 'Block' leading action" }
                return Unit
            }
        }
    }
}

/*
 * Builds a RewardsConsumedRoutesApi from a Koin scope when caseIndex is 0, and otherwise accepts
 * two Int arguments and returns Unit. Both branches share one two-argument invoke. The caller must
 * pass a Scope and a ParametersHolder for index 0 and two Ints for any other index, or a cast
 * throws ClassCastException.
 */
package app.di.definitions

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsConsumedRoutesApi
import kotlin.Unit
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition and a no-op callback, selected by caseIndex.
class ConsumedRoutesApiFactory(val caseIndex: Int) : Function2<Any, Any, Any> {
    @Suppress("LongMethod")
    override fun invoke(first: Any, second: Any): Any {
        // Every caseIndex other than 0, including negative ones, falls to the else branch.
        when (caseIndex) {
            0 -> {
                val scope = first as Scope
                // The holder is only type-checked; each dependency below is resolved with
                // parameters = null, so nothing in it reaches the constructor.
                second as ParametersHolder
                return RewardsConsumedRoutesApi(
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
                first as Int
                second as Int
                return Unit
            }
        }
    }
}

/*
 * Builds the ads DefaultApi client from a Koin scope for any caseId other than 0, while case 0
 * only checks that both arguments are Strings and returns Unit.
 */
package app.lambdas2

import com.caltano.platform.di.userContextRequesterQualifier
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.ads.api.DefaultApi
import org.koin.core.scope.Scope

/** Several lambda bodies in one class; [caseId] selects the one that [invoke] runs. */
class AdsApiFactoryLambda(@JvmField val caseId: Int) : (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Both casts throw if either argument is null or is not a String, so the two
                // arguments must be Strings even though nothing uses them.
                o as String
                o1 as String
                Unit
            }
            else -> {
                // The first argument must be a Koin Scope; the second argument is ignored in this
                // branch.
                val scope = o as Scope
                val requester = scope.get<AuthorizedRequester>(userContextRequesterQualifier)
                // The cast throws ClassCastException if the scope binds a different
                // AppConfigurationProvider implementation.
                val adsBaseUrl = (scope.get<AppConfigurationProvider>() as AppConfigurationProviderImpl)
                    .serviceEnvironmentConfiguration.adsBaseUrl
                val handler = scope.get<ErrorHandler>()
                val client = scope.get<SwiftlyHttpClient>()
                // Passes the qualified user-context requester, so an unqualified
                // AuthorizedRequester binding is never used here.
                DefaultApi(requester, client, errorHandler = handler, baseUrl = adsBaseUrl)
            }
        }
    }
}

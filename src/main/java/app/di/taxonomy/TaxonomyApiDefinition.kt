/*
 * Builds a TaxonomyApi from the Koin scope by wiring in an authorized requester, the HTTP client
 * and the error handler. Any call parameters are ignored.
 */
package app.di.taxonomy

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.taxonomy.api.TaxonomyApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The requester is resolved under the shopper-account qualifier, so that qualified binding must be
 * registered in the scope before this definition is resolved.
 */
internal class TaxonomyApiDefinition : (Scope, ParametersHolder) -> TaxonomyApi by ({ scope: Scope, _: ParametersHolder ->
    TaxonomyApi(
        authorizedRequester = scope.get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier),
        client = scope.get<SwiftlyHttpClient>(),
        handler = scope.get<ErrorHandler>(),
    )
})

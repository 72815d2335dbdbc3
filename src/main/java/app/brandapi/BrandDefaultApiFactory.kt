package app.brandapi

import com.caltano.platform.di.userContextRequesterQualifier
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.brandlandingpage.api.DefaultApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the brand landing page API. Its path is the ads service's (/ads/landing-page/...), so it
 * is called as the ads API is: the user-context requester and the ads base URL.
 */
class BrandDefaultApiFactory : (Scope, ParametersHolder) -> DefaultApi {
    override fun invoke(scope: Scope, holder: ParametersHolder): DefaultApi {
        val adsBaseUrl = (scope.get<AppConfigurationProvider>() as AppConfigurationProviderImpl)
            .serviceEnvironmentConfiguration.adsBaseUrl
        return DefaultApi(
            scope.get<AuthorizedRequester>(userContextRequesterQualifier),
            scope.get<SwiftlyHttpClient>(),
            errorHandler = scope.get<ErrorHandler>(),
            baseUrlOverride = adsBaseUrl,
        )
    }
}

/*
 * Binds the single TaxonomyApi instance that CouponsApiModule and RebatesApiModule both resolve.
 * It uses the shopper-account requester and takes its base URL override from the concrete
 * configuration provider.
 */
package app.di.definitions

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.taxonomy.api.TaxonomyApi
import org.koin.dsl.module

val TaxonomyApiModule = module {
    single<TaxonomyApi> {
        val shopperAccountRequester = get<AuthorizedRequester>(
            qualifier = shopperAccountAuthorizedRequesterQualifier
        )
        // The cast throws ClassCastException if a different AppConfigurationProvider
        // implementation is bound.
        TaxonomyApi(
            authorizedRequester = shopperAccountRequester,
            client = get<SwiftlyHttpClient>(),
            handler = get<ErrorHandler>(),
            baseUrlOverride = (get<AppConfigurationProvider>() as AppConfigurationProviderImpl)
                .serviceEnvironmentConfiguration.baseUrl
        )
    }
}

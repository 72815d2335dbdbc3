/*
 * Builds the ProductRoutesApi client for Koin; productsModule registers it as a single, so one
 * instance serves the whole container.
 */
package app.di.products

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.loyalty.api.ProductRoutesApi
import org.koin.core.definition.Definition

/**
 * The requester is resolved under the shopper-account qualifier, so only that qualified binding
 * can satisfy it.
 */
internal val productRoutesApiDefinition: Definition<ProductRoutesApi> = {
    ProductRoutesApi(
        authorizedRequester = get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier),
        client = get<SwiftlyHttpClient>(),
        errorHandler = get<ErrorHandler>(),
    )
}

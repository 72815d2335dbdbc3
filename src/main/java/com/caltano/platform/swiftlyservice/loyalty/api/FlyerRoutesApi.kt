package com.caltano.platform.swiftlyservice.loyalty.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * Client for the FlyerRoutes routes. Every call returns the raw response.
 */
open class FlyerRoutesApi(
    requester: AuthorizedRequester?,
    client: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    handler: ErrorHandler,
    baseUrl: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(requester, client, forceAcceptHalJson, handler, baseUrl, retryOnUnauthorized) {
}

/*
 * Fetches the expired rewards of one customer for a banner and returns the raw response. A
 * bodiless GET config, with bannerId and customerId in the path and empty query and header maps,
 * is passed to the request function inherited from ApiClient. Its outcome goes back to the caller
 * undecoded.
 */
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
 * Client for the RewardsExpiredRoutes routes. Every call returns the raw response.
 */
open class RewardsExpiredRoutesApi(
    authorizedRequester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, httpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * GET /valle-rix/expired/{bannerId}/customer/{customerId}
     */
    open suspend fun valleRixExpiredBannerIdCustomerCustomerIdGet(
        bannerId: String,
        customerId: String,
        operationName: String? = null,
        parentRequest: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // Unlike the consumed and issued routes, this path is keyed by banner rather than tenant,
        // and its segments follow the parameter order. parentRequest sets requiresAuthentication.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/valle-rix/expired/${bannerId}/customer/${customerId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = parentRequest,
        )
        // Callers receive the raw SwiftlyHttpResponse and must decode the body themselves.
        return request(localVariableConfig, null, operationName)
    }
}

/*
 * Builds the single GET request for the banner product route and returns the inherited request's
 * Outcome of a raw response or an Error without parsing it.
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
 * Client for the ProductRoutes routes. Every call returns the raw response.
 */
open class ProductRoutesApi(
    authorizedRequester: AuthorizedRequester?,
    client: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, client, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * GET /loyalty-v2/products/v1/{bannerId}
     */
    open suspend fun loyaltyV2ProductsV1BannerIdGet(
        bannerId: String,
        hash: String? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // hash is sent only when it is non-null. With bannerId "b1" and hash "h2", the request
        // goes to /loyalty-v2/products/v1/b1 with hash ["h2"]. With a null hash the query map
        // stays empty.
        if (hash != null) {
            localVariableQuery["hash"] = listOf(hash)
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        // authenticated, default false, becomes requiresAuthentication. The header map stays
        // empty, and request receives a null body.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/loyalty-v2/products/v1/${bannerId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }
}

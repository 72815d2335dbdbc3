/*
 * Builds GET requests for the store list and single-store routes and returns only the response
 * body text. A method puts its optional arguments into a query map when they are not null; the
 * single-store call has no query values and carries storeId in the path. It then pairs the map
 * with an empty header map in a RequestConfig and hands that config, with no body and the caller's
 * operation name, to the inherited request. mapSuccess then turns a successful response into its
 * body string. The class and its methods are open, so they can be overridden.
 */
package com.caltano.platform.swiftlyservice.stores.api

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
 * Client for the Stores routes. Every call returns the response body as text.
 */
open class StoresApi(
    authorizedRequester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, httpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * GET /store/api/v2/stores
     */
    open suspend fun storeApiV2StoresGet(
        currentLocation: String? = null,
        limit: Int? = null,
        query: String? = null,
        operationName: String? = null,
        openNow: Boolean = false,
    ): Outcome<String, Error> {
        // Each key maps to a list of values. A null argument adds no key at all, so the parameter
        // is left out of the request rather than sent empty.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        if (currentLocation != null) {
            localVariableQuery["currentLocation"] = listOf(currentLocation)
        }
        // limit is sent as decimal text, so a limit of 20 becomes the single value "20".
        if (limit != null) {
            localVariableQuery["limit"] = listOf(limit.toString())
        }
        if (query != null) {
            localVariableQuery["query"] = listOf(query)
        }
        // This method adds no headers of its own.
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/store/api/v2/stores",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = openNow,
        )
        // Only the success side is reshaped: the response is reduced to its body text.
        return request(localVariableConfig, null, operationName).mapSuccess { it.body }
    }

    /**
     * GET /store/api/v2/stores/{storeId}
     */
    open suspend fun storeApiV2StoresStoreIdGet(
        storeId: String,
        operationName: String? = null,
        history: Boolean = false,
    ): Outcome<String, Error> {
        // This route takes no query values, so the map stays empty; the store is named only by the
        // path.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/store/api/v2/stores/${storeId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = history,
        )
        // As in the list call, a success is reduced to the body text.
        return request(localVariableConfig, null, operationName).mapSuccess { it.body }
    }
}

/*
 * Builds the GET request for the search route from optional arguments and returns the Outcome that
 * ApiClient.request gives back, holding the raw response or an Error. Each argument left null is
 * left out of the query. Nothing is kept between calls, because every call builds its own query
 * map and config.
 */
package com.caltano.platform.swiftlyservice.search.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.search.model.SearchFlag
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * Client for the SearchRoute routes. Every call returns the raw response.
 */
open class SearchRouteApi(
    authorizedRequester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, httpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * GET /search/api/v1/search: products and coupons matching q. types picks the parts
     * ("products", "coupons"); filters are "name:value,value" terms; limit and nextToken page the products.
     */
    open suspend fun searchApiV1SearchGet(
        q: String? = null,
        types: List<String>? = null,
        filters: List<String>? = null,
        categoryId: String? = null,
        storeId: String? = null,
        limit: Int? = null,
        nextToken: String? = null,
        flags: List<SearchFlag>? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // Keys are added only for non-null arguments, so a call with no arguments sends an empty
        // query. Values are lists because some keys carry several values.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        q?.let { localVariableQuery["q"] = listOf(it) }
        // types become one comma-joined value: ["products", "coupons"] gives the single value
        // "products,coupons".
        types?.let { localVariableQuery["types"] = listOf(it.joinToString(",")) }
        // filters stay one list element per filter rather than being joined, because each filter
        // already uses commas between its values.
        filters?.let { localVariableQuery["filters"] = it }
        categoryId?.let { localVariableQuery["categoryId"] = listOf(it) }
        storeId?.let { localVariableQuery["storeId"] = listOf(it) }
        // limit goes as decimal text, so 20 becomes "20".
        limit?.let { localVariableQuery["limit"] = listOf(it.toString()) }
        nextToken?.let { localVariableQuery["nextToken"] = listOf(it) }
        // Each flag is sent by its toString text, one list element per flag.
        flags?.let { localVariableQuery["flags"] = it.map(SearchFlag::toString) }
        // Headers start empty. requiresAuthentication follows authenticated, which defaults to
        // false.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/search/api/v1/search",
            headers = mutableMapOf(),
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // Passes a null body and hands operationName through unchanged.
        return request(localVariableConfig, null, operationName)
    }
}

/*
 * Builds and sends GET requests for a store's flyers and for one flyer's pages. Each method starts
 * with a fresh query map and adds only the arguments that are not null. It leaves the header map
 * empty and puts path ids into a RequestConfig with string templates. The config then goes to the
 * inherited request with no body. The constructor forwards every argument unchanged to ApiClient,
 * and the class keeps no state of its own, so the calls are independent and need no order.
 */
package com.caltano.platform.swiftlyservice.contentmanagement.api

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
 * Client for the SwiftlyFlyer routes. Every call returns the raw response.
 */
open class SwiftlyFlyerApi(
    authorizedRequester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, httpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * GET /content-management/api/v1/stores/{storeId}/flyers
     */
    open suspend fun getFlyersFromStore(
        storeId: String,
        country: String? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // A null country leaves this map empty, so no country key reaches the request.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        if (country != null) {
            localVariableQuery["country"] = listOf(country)
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        // authenticated is copied into requiresAuthentication; for example, storeId "42" gives the
        // path /content-management/api/v1/stores/42/flyers.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/content-management/api/v1/stores/${storeId}/flyers",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // No body object is passed for this GET; the Outcome from request is returned as is.
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /content-management/api/v1/flyers/{flyerId}/pages
     */
    open suspend fun getSwiftlyFlyerPage(
        flyerId: String,
        pageNumber: Int? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        if (pageNumber != null) {
            // The Int is sent as text, so pageNumber 3 becomes the one-entry list ["3"], and a
            // null pageNumber omits the key.
            localVariableQuery["pageNumber"] = listOf(pageNumber.toString())
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        // Example: flyerId "f1" gives /content-management/api/v1/flyers/f1/pages, with any page
        // number carried in the query map instead of the path.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/content-management/api/v1/flyers/${flyerId}/pages",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }
}

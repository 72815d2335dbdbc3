/*
 * Fetches featured-card component lists with plain GET requests, either by component id or by
 * screen name. Neither method takes query parameters, so the query and header maps stay empty.
 * Only the path segment and the authenticated flag change between calls. The constructor forwards
 * all arguments to ApiClient, whose request returns the Outcome. The class holds no state, so the
 * two calls do not affect each other.
 */
package com.caltano.platform.swiftlyservice.federatedcontent.api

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
 * Client for the Components routes. Every call returns the raw response.
 */
open class ComponentsApi(
    authorizedRequester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, httpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * GET /content/api/v1/components/{id}/swiftly-featured-card-list
     */
    open suspend fun contentApiV1ComponentsIdSwiftlyFeaturedCardListGet(
        id: String,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // This route has no query parameters; the empty map is passed along as it is.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // Example: id "home" gives /content/api/v1/components/home/swiftly-featured-card-list. The
        // suffix is the singular card-list here.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/content/api/v1/components/${id}/swiftly-featured-card-list",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // No body is passed, and the raw Outcome comes back for the caller to decode.
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /content/api/v1/components/{screenName}/swiftly-featured-cards-list
     */
    open suspend fun contentApiV1ComponentsScreenNameSwiftlyFeaturedCardsListGet(
        screenName: String,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // This differs from the id route only by its plural cards-list suffix; for example,
        // screenName "deals" gives /content/api/v1/components/deals/swiftly-featured-cards-list.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/content/api/v1/components/${screenName}/swiftly-featured-cards-list",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // As with the id route, the response is returned without decoding.
        return request(localVariableConfig, null, operationName)
    }
}

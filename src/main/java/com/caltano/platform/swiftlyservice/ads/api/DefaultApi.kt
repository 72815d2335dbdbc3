/*
 * Each method builds a RequestConfig for its route from its arguments and hands it, with a null
 * body and the given operationName, to the inherited ApiClient request. It then keeps only the
 * response body as the success value of the Outcome. Optional arguments are added as query
 * parameters only when they are non-null. The authenticated flag becomes requiresAuthentication
 * rather than being sent to the server.
 */
package com.caltano.platform.swiftlyservice.ads.api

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
 * Client for the Default routes. Every call returns the response body as text.
 */
open class DefaultApi(
    authorizedRequester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrl: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, httpClient, forceAcceptHalJson, errorHandler, baseUrl, retryOnUnauthorized) {
    /**
     * GET /ads/placements
     */
    open suspend fun adsPlacementsGet(
        screenName: String,
        adGroup: String? = null,
        siteId: String? = null,
        pageId: String? = null,
        segments: String? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<String, Error> {
        // Each query parameter maps to a one-element list. screenName is required, so it is always
        // sent. For example, screenName "home" with siteId "s1" gives screenName=[home] and
        // siteId=[s1], and none of the other keys.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        localVariableQuery["screenName"] = listOf(screenName)
        if (adGroup != null) {
            localVariableQuery["adGroup"] = listOf(adGroup)
        }
        if (siteId != null) {
            localVariableQuery["siteId"] = listOf(siteId)
        }
        if (pageId != null) {
            localVariableQuery["pageId"] = listOf(pageId)
        }
        if (segments != null) {
            localVariableQuery["segments"] = listOf(segments)
        }
        // No per-route headers are set for either route.
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/ads/placements",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // operationName and authenticated are never sent as query parameters; they only shape the
        // request call and its config.
        return request(localVariableConfig, null, operationName).mapSuccess { it.body }
    }

    /**
     * GET /ads/v2/{siteId}/{screenName}/{placementId}
     */
    open suspend fun adsV2SiteIdScreenNamePlacementIdGet(
        siteId: String,
        screenName: String,
        placementId: String,
        categoryId: String? = null,
        searchTerm: String? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<String, Error> {
        // Unlike the placements route, siteId, screenName and placementId are interpolated into
        // the path, so only the two optional filters can appear in the query.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        if (categoryId != null) {
            localVariableQuery["categoryId"] = listOf(categoryId)
        }
        if (searchTerm != null) {
            localVariableQuery["searchTerm"] = listOf(searchTerm)
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        // For example, siteId "s1", screenName "home" and placementId "p9" give the path
        // /ads/v2/s1/home/p9, which is built from the values exactly as passed in.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/ads/v2/${siteId}/${screenName}/${placementId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName).mapSuccess { it.body }
    }
}

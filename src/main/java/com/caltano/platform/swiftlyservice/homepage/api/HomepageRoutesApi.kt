/*
 * Requests the active homepage content with one GET call, optionally filtered by types and
 * optionally asking for details. Each optional argument becomes a query entry only when it is not
 * null, stored as a one-element string list. The finished RequestConfig goes to the inherited
 * request without a body. The class forwards its constructor arguments to ApiClient and keeps no
 * state of its own.
 */
package com.caltano.platform.swiftlyservice.homepage.api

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
 * Client for the HomepageRoutes routes. Every call returns the raw response.
 */
open class HomepageRoutesApi(
    authorizedRequester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, httpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * GET /homepage/content/active
     */
    open suspend fun getActiveContent(
        types: String? = null,
        includeDetails: Boolean? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // types is sent as one value exactly as the caller gives it; this method does not split or
        // join it.
        if (types != null) {
            localVariableQuery["types"] = listOf(types)
        }
        if (includeDetails != null) {
            // Boolean.toString gives "true" or "false", so includeDetails = false is still sent as
            // "false", while null leaves the key out.
            localVariableQuery["includeDetails"] = listOf(includeDetails.toString())
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        // The path has no variables, so only the query map and the authenticated flag change
        // between calls.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/homepage/content/active",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }
}

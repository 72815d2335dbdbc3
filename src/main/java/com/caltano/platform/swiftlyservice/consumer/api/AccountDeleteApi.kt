/*
 * Issues the account delete request as a bodiless POST to /api/account/delete through the
 * inherited request call. The response or an Error comes back in an Outcome.
 */
package com.caltano.platform.swiftlyservice.consumer.api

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
 * Client for the AccountDelete routes. Every call returns the raw response.
 */
open class AccountDeleteApi(
    authorizedRequester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, httpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * POST /api/account/delete
     */
    open suspend fun accountResourceDelete(
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // authenticated defaults to false, so the call does not require authentication unless the
        // caller passes true. The config's requiresAuthentication field carries that choice to
        // ApiClient.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/api/account/delete",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // The body is null because the route takes no payload. The query and header maps go out
        // empty.
        return request(localVariableConfig, null, operationName)
    }
}

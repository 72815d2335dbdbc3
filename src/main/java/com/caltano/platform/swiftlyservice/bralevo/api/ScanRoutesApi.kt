/*
 * Two parameterless GET calls on the receipt scanner's scan routes, one for the loading widget and
 * one for the user. Both are built the same way: empty query and header maps go into a
 * RequestConfig, and the inherited request sends it with no body. Both default to unauthenticated
 * calls, and passing authenticated = true sets requiresAuthentication on the config.
 */
package com.caltano.platform.swiftlyservice.bralevo.api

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
 * Client for the ScanRoutes routes. Every call returns the raw response.
 */
open class ScanRoutesApi(
    authorizedRequester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, httpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * GET /receipt-scanner/api/scan/loading-widget
     */
    open suspend fun receiptScannerApiScanLoadingWidgetGet(
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // Neither map gets any entries, but RequestConfig takes both, so empty ones are passed.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/receipt-scanner/api/scan/loading-widget",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // A null body marks this as a bodiless GET. operationName is forwarded as given and is
        // null by default.
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /receipt-scanner/api/scan/user
     */
    open suspend fun receiptScannerApiScanUserGet(
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // Identical to the loading-widget call except for the path.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/receipt-scanner/api/scan/user",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // As above, nothing is sent but the path, with authentication off unless the caller asks
        // for it.
        return request(localVariableConfig, null, operationName)
    }
}

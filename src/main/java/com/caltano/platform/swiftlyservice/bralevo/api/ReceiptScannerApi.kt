/*
 * Sends a receipt upload to the scanner service as a single POST built on the shared ApiClient
 * plumbing. The ReceiptUploadRequest is handed to the inherited jsonRequest as the body. The
 * answer comes back as an Outcome holding either the response or an Error.
 */
package com.caltano.platform.swiftlyservice.bralevo.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.bralevo.model.ReceiptUploadRequest
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * Client for the ReceiptScanner routes. Every call returns the raw response.
 */
open class ReceiptScannerApi(
    authorizedRequester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, httpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {

    /**
     * POST /receipt-scanner/api/receipts: the receipt's photos for an offer.
     */
    open suspend fun receiptScannerApiReceiptsPost(
        receiptUploadRequest: ReceiptUploadRequest,
        operationName: String? = null,
        authenticated: Boolean = true,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // Unlike the other clients here, authenticated defaults to true. The header and query maps
        // start empty because this route takes neither.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/receipt-scanner/api/receipts",
            headers = mutableMapOf(),
            query = mutableMapOf(),
            requiresAuthentication = authenticated,
        )
        // jsonRequest is used instead of request because this route carries the upload as its
        // body. operationName is passed through unchanged, so it is null unless the caller sets
        // it.
        return jsonRequest(localVariableConfig, receiptUploadRequest, operationName)
    }
}

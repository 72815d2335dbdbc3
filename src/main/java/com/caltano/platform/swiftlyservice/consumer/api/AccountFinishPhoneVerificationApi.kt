/*
 * Completes phone verification with one POST. The verification code goes in the query, the
 * organization id in a header, and the phone secret credentials as the body handed to jsonRequest.
 * Authentication is off by default and the response comes back in an Outcome.
 */
package com.caltano.platform.swiftlyservice.consumer.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.consumer.model.AccountPhoneSecretCredentials
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * Client for the AccountFinishPhoneVerification routes. Every call returns the raw response.
 */
open class AccountFinishPhoneVerificationApi(
    authorizedRequester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, httpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * POST /api/account/phoneVerification/finish
     */
    open suspend fun accountResourceFinishPhoneVerification(
        organizationId: String,
        accountPhoneSecretCredentials: AccountPhoneSecretCredentials,
        code: String,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // code is required, so it is always added as a single-value list. For example, code
        // "123456" gives the query entry code -> ["123456"].
        localVariableQuery["code"] = listOf(code)
        val localVariableHeaders = mutableMapOf<String, String>()
        // The organization id travels in the X-Swiftly-Organization-Id header, not in the path or
        // the query.
        localVariableHeaders["X-Swiftly-Organization-Id"] = organizationId
        // Both maps are filled before this config is built, so it carries the code and the header
        // together.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/api/account/phoneVerification/finish",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // jsonRequest sends accountPhoneSecretCredentials as the body. operationName is passed
        // through unchanged.
        return jsonRequest(localVariableConfig, accountPhoneSecretCredentials, operationName)
    }
}

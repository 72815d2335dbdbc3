/*
 * Posts a loyalty claim for one customer under a banner, carrying a ClaimRequest body. The method
 * places the banner and customer ids in the path and leaves the query and header maps empty. It
 * passes the config and the body to the inherited jsonRequest, returning its Outcome without
 * decoding. Constructor arguments are forwarded to ApiClient, and the class keeps no state.
 */
package com.caltano.platform.swiftlyservice.loyalty.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.loyalty.model.ClaimRequest
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * Client for the ClaimRoutes routes. Every call returns the raw response.
 */
open class ClaimRoutesApi(
    authorizedRequester: AuthorizedRequester?,
    swiftlyHttpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, swiftlyHttpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * POST /loyalty-v2/claims/{bannerId}/customer/{customer}
     */
    open suspend fun loyaltyV2ClaimsBannerIdCustomerCustomerPost(
        bannerId: String,
        customerId: String,
        claimRequest: ClaimRequest,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // Example: bannerId "b1" and customerId "u5" give /loyalty-v2/claims/b1/customer/u5;
        // authenticated defaults to false unless the caller sets it.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/loyalty-v2/claims/${bannerId}/customer/${customerId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // The claim travels as the jsonRequest payload, and the raw response is returned for the
        // caller to decode.
        return jsonRequest(localVariableConfig, claimRequest, operationName)
    }
}

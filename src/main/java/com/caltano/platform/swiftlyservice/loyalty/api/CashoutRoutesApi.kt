/*
 * Sends a cash-out POST for one customer under one tenant, carrying a CashOutRequest body. The
 * method builds the path from the two ids and leaves the query and header maps empty. It passes
 * the config and the body to the inherited jsonRequest and returns that Outcome unchanged.
 * Constructor arguments go straight to ApiClient, and no state is kept between calls.
 */
package com.caltano.platform.swiftlyservice.loyalty.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.loyalty.model.CashOutRequest
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * Client for the CashoutRoutes routes. Every call returns the raw response.
 */
open class CashoutRoutesApi(
    authorizedRequester: AuthorizedRequester?,
    swiftlyHttpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, swiftlyHttpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * POST /cashout/{tenant}/customer/{customer}
     */
    open suspend fun cashoutTenantCustomerCustomerPost(
        customerId: String,
        tenantId: String,
        body: CashOutRequest,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // The parameter order is customerId then tenantId, but the path puts the tenant first:
        // tenantId "t1" and customerId "c9" give /cashout/t1/customer/c9.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/cashout/${tenantId}/customer/${customerId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // Unlike the GET clients, this calls jsonRequest and passes body as the payload; the
        // response comes back undecoded.
        return jsonRequest(localVariableConfig, body, operationName)
    }
}

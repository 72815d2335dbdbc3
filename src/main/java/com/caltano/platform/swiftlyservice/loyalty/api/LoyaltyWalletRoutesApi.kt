/*
 * Builds GET requests for loyalty wallet endpoints keyed by a tenant or banner plus a customer,
 * and returns the inherited request's Outcome of a raw response or an Error. Each method sends
 * empty query and header maps and a null body, so the only inputs that reach the server are the
 * two path segments. The last Boolean parameter has a different name in different methods,
 * parentRequest or reset. In each one it is passed straight through as the config's
 * requiresAuthentication.
 */
package com.caltano.platform.swiftlyservice.loyalty.api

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
 * Client for the LoyaltyWalletRoutes routes. Every call returns the raw response.
 */
open class LoyaltyWalletRoutesApi(
    authorizedRequester: AuthorizedRequester?,
    swiftlyHttpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    requiresAuthentication: Boolean = false,
) : ApiClient(authorizedRequester, swiftlyHttpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, requiresAuthentication) {
    /**
     * GET /loyalty-wallet/{tenant}/customer/{customer}
     */
    open suspend fun loyaltyWalletTenantCustomerCustomerGet(
        customerId: String,
        tenantId: String,
        operationName: String? = null,
        parentRequest: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // Both maps stay empty. They exist only because RequestConfig takes them.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // customerId and tenantId are declared in the reverse of their path order, and tenantId
        // comes first in the path. parentRequest, default false, sets requiresAuthentication.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/loyalty-wallet/${tenantId}/customer/${customerId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = parentRequest,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /loyalty-wallet/{tenant}/customer/{customer}/long
     */
    open suspend fun loyaltyWalletTenantCustomerCustomerLongGet(
        customerId: String,
        tenantId: String,
        operationName: String? = null,
        parentRequest: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // This is the same request as the method above with /long appended to the path, so tenant
        // "t1" and customer "c1" give /loyalty-wallet/t1/customer/c1/long.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/loyalty-wallet/${tenantId}/customer/${customerId}/long",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = parentRequest,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /loyalty-wallet/{bannerId}/customer/{customer}/balance-summary
     */
    open suspend fun loyaltyWalletBannerIdCustomerCustomerBalanceSummaryGet(
        bannerId: String,
        customer: String,
        operationName: String? = null,
        reset: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // This path is keyed by bannerId instead of tenantId, and the customer argument is named
        // customer. reset, default false, is the value that becomes requiresAuthentication.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/loyalty-wallet/${bannerId}/customer/${customer}/balance-summary",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = reset,
        )
        return request(localVariableConfig, null, operationName)
    }
}

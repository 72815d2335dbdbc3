/*
 * Clips rebates for a customer with a POST whose rebate ids and optional source travel as query
 * parameters rather than in a body. The method fills the query map and builds the config with a
 * null body. It returns the raw SwiftlyHttpResponse from the inherited request function without
 * decoding it, so callers inspect the result themselves.
 */
package com.caltano.platform.swiftlyservice.loyalty.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.loyalty.model.ClipSource
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod
import org.openapitools.client.infrastructure.toMultiValue

/**
 * Client for the RebatesClippedRoutes routes. Every call returns the raw response.
 */
open class RebatesClippedRoutesApi(
    authorizedRequester: AuthorizedRequester?,
    swiftlyHttpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    requiresAuthentication: Boolean = false,
) : ApiClient(authorizedRequester, swiftlyHttpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, requiresAuthentication) {
    /**
     * POST /rebates/clipped/{tenant}/customer/{customer}
     */
    open suspend fun rebatesClippedTenantCustomerCustomerPost(
        customerId: String,
        tenantId: String,
        rebateIds: List<String>,
        source: ClipSource? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // Every id goes under the one key rebateIds through toMultiValue, and the key is set even
        // when the list is empty.
        localVariableQuery["rebateIds"] = rebateIds.toMultiValue()
        // A null source leaves the key out altogether instead of sending an empty value.
        if (source != null) {
            // ClipSource.toString returns its wire value, so ClipSource.USER is sent as
            // source=USER.
            localVariableQuery["source"] = listOf(source.toString())
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        // The path takes tenantId first and customerId second, the reverse of the parameter order,
        // so named arguments at call sites keep the two from being swapped.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/rebates/clipped/${tenantId}/customer/${customerId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // The raw response is returned as is; unlike the activity and wallet clients, there is no
        // parse step here.
        return request(localVariableConfig, null, operationName)
    }
}

/*
 * Loads a customer's rebate wallet for a banner and decodes it as a WalletDisplay. The method
 * sends both boolean flags as query parameters and builds a bodiless GET config. It runs that
 * config through the request function inherited from ApiClient and parses the successful response
 * with parseAsDto.
 */
package com.caltano.platform.swiftlyservice.loyalty.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.parseAsDto
import com.caltano.platform.swiftlyservice.loyalty.model.WalletDisplay
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * Client for the RebatesWalletRoutes routes. Every call returns the decoded body.
 */
open class RebatesWalletRoutesApi(
    authorizedRequester: AuthorizedRequester?,
    swiftlyHttpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, swiftlyHttpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * GET /rebates/wallet/{bannerId}/customer/{id}
     */
    open suspend fun rebatesWalletBannerIdCustomerIdGet(
        bannerId: String,
        id: String,
        includeExpiringSoon: Boolean,
        v2: Boolean,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<WalletDisplay, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // Both flags are required and always sent. Boolean.toString yields lowercase literals, so
        // false is sent as includeExpiringSoon=false.
        localVariableQuery["includeExpiringSoon"] = listOf(includeExpiringSoon.toString())
        // v2 follows the same rule, for example v2=true.
        localVariableQuery["v2"] = listOf(v2.toString())
        val localVariableHeaders = mutableMapOf<String, String>()
        // bannerId and id fill the path in that order. No headers are added, and authenticated
        // decides requiresAuthentication.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/rebates/wallet/${bannerId}/customer/${id}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // Only the success value is parsed, into the WalletDisplay type the signature declares.
        return request(localVariableConfig, null, operationName).mapSuccess { it.parseAsDto<WalletDisplay>() }
    }
}

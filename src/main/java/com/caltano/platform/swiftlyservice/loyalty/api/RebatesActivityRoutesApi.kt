/*
 * Fetches one rebate activity record for a customer and decodes it. The single method builds a
 * bodiless GET request config whose path carries the banner, customer, activity type and id. It
 * passes that config to the request function inherited from ApiClient, then maps the successful
 * response through parseAsDto into a RebateActivityDisplay. The constructor only forwards its
 * arguments to ApiClient.
 */
package com.caltano.platform.swiftlyservice.loyalty.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.parseAsDto
import com.caltano.platform.swiftlyservice.loyalty.model.RebateActivityDisplay
import com.caltano.platform.swiftlyservice.loyalty.model.RebateActivityType
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * Client for the RebatesActivityRoutes routes. Every call returns the decoded body.
 */
open class RebatesActivityRoutesApi(
    authorizedRequester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, httpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * GET /rebates/activity/{bannerId}/customer/{customerId}/type/{activityType}/id/{id}
     */
    open suspend fun rebatesActivityBannerIdCustomerCustomerIdTypeActivityTypeIdIdGet(
        activityType: RebateActivityType,
        bannerId: String,
        customerId: String,
        id: String,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<RebateActivityDisplay, Error> {
        // Stays empty because this route sends no query parameters; the header map below likewise
        // adds no headers of its own.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // Unit as the body type, together with the null body passed to request, keeps this GET
        // bodiless; authenticated, false unless the caller asks, becomes requiresAuthentication.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/rebates/activity/${bannerId}/customer/${customerId}/type/${activityType}/id/${id}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // The success value is handed to parseAsDto, which turns the raw response into the
        // RebateActivityDisplay the signature promises.
        return request(localVariableConfig, null, operationName).mapSuccess { it.parseAsDto<RebateActivityDisplay>() }
    }
}

/*
 * Reads reward details, a customer's points history, a single history entry and the stores where a
 * reward applies, returning each raw response undecoded. Each of the four methods follows the same
 * steps: fill a query map, build a bodiless GET RequestConfig whose path embeds its identifiers,
 * and pass it with the operation name to the request function inherited from ApiClient. In every
 * method, the last boolean parameter is the one that sets requiresAuthentication.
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
 * Client for the RewardsRoutes routes. Every call returns the raw response.
 */
open class RewardsRoutesApi(
    authorizedRequester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, httpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * GET /loyalty-v2/v2/valle-rix/{tenant}/customer/{customer}/reward/{rewardId}
     */
    open suspend fun loyaltyV2V2ValleRixTenantCustomerCustomerRewardRewardIdGet(
        customerId: String,
        rewardId: String,
        tenantId: String,
        issuedId: String? = null,
        operationName: String? = null,
        parentRequest: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // issuedId is optional. When it is null, no issuedId key is added; otherwise its value is
        // sent unchanged, for example issuedId=abc.
        if (issuedId != null) {
            localVariableQuery["issuedId"] = listOf(issuedId)
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        // The path puts the loyalty-v2/v2 prefix before tenantId, customerId and rewardId, in an
        // order that differs from the parameter order.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/loyalty-v2/v2/valle-rix/${tenantId}/customer/${customerId}/reward/${rewardId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = parentRequest,
        )
        // Returned undecoded, like the other three methods here.
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /loyalty-v2/valle-rix/points-history/{bannerId}/customer/{customer}
     */
    open suspend fun loyaltyV2ValleRixPointsHistoryBannerIdCustomerCustomerGet(
        bannerId: String,
        customer: String,
        operationName: String? = null,
        reset: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // The full points history takes no query parameters.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // The reset flag, false by default, is what this config receives as
        // requiresAuthentication; customer is used in the path as given.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/loyalty-v2/valle-rix/points-history/${bannerId}/customer/${customer}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = reset,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /loyalty-v2/valle-rix/points-history/{bannerId}/customer/{customer}/entry/{entryId}
     */
    open suspend fun loyaltyV2ValleRixPointsHistoryBannerIdCustomerCustomerEntryEntryIdGet(
        bannerId: String,
        customer: String,
        entryId: String,
        operationName: String? = null,
        reset: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // This is the full-history path with /entry/{entryId} appended, so both methods must
        // change together if the prefix moves. reset again sets requiresAuthentication.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/loyalty-v2/valle-rix/points-history/${bannerId}/customer/${customer}/entry/${entryId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = reset,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /valle-rix/{bannerId}/customer/{customer}/reward/{rewardId}/location/{latitude}/{longitude}/stores
     */
    open suspend fun valleRixBannerIdCustomerCustomerRewardRewardIdLocationLatitudeLongitudeStoresGet(
        bannerId: String,
        rewardId: String,
        latitude: Double,
        longitude: Double,
        customerId: String,
        operationName: String? = null,
        filtersEnabled: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // Doubles enter the path through string templates, so latitude 37.5 and longitude -122.25
        // give .../location/37.5/-122.25/stores. customerId, though declared last, sits second in
        // the path, and filtersEnabled sets requiresAuthentication.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/valle-rix/${bannerId}/customer/${customerId}/reward/${rewardId}/location/${latitude}/${longitude}/stores",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = filtersEnabled,
        )
        // The store list comes back in the raw SwiftlyHttpResponse for the caller to decode.
        return request(localVariableConfig, null, operationName)
    }
}

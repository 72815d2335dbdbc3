/*
 * Lists loyalty deals for a banner: all deals, one deal, all deals at a store, or deals near a
 * location. Each of the four methods builds a GET RequestConfig with empty query and header maps
 * and puts its ids or coordinates into the path. The config goes to the inherited request without
 * a body, and the raw Outcome is returned. Constructor arguments go unchanged to ApiClient and no
 * state is shared, so the calls are independent of each other.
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
 * Client for the DealRoutes routes. Every call returns the raw response.
 */
open class DealRoutesApi(
    authorizedRequester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, httpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * GET /deals/{bannerId}/list-all
     */
    open suspend fun dealsBannerIdListAllGet(
        bannerId: String,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // Banner-wide list: bannerId "b1" gives /deals/b1/list-all, and authenticated is copied
        // into requiresAuthentication.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/deals/${bannerId}/list-all",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // The response is returned as is; no DTO decoding happens in this class.
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /deals/{bannerId}/deal/{dealId}
     */
    open suspend fun dealsBannerIdDealDealIdGet(
        bannerId: String,
        dealId: String,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // Single deal: b1 and deal d2 give /deals/b1/deal/d2, with the literal deal segment
        // between the two ids.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/deals/${bannerId}/deal/${dealId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // The caller decodes the one-deal response from the raw Outcome.
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /deals/{bannerId}/store/{storeId}/list-all
     */
    open suspend fun dealsBannerIdStoreStoreIdListAllGet(
        bannerId: String,
        storeId: String,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // The store scope ends in list-all like the banner route: b1 and s3 give
        // /deals/b1/store/s3/list-all.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/deals/${bannerId}/store/${storeId}/list-all",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // As with the other deal routes, this passes no body and applies no decoding.
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /deals/{bannerId}/location/{latitude}/{longitude}/list
     */
    open suspend fun dealsBannerIdLocationLatitudeLongitudeListGet(
        bannerId: String,
        latitude: Double,
        longitude: Double,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // The location route ends in list, not list-all. Double.toString turns 40.5 and -73.25
        // into /deals/b1/location/40.5/-73.25/list, and a whole number such as 40.0 keeps its .0.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/deals/${bannerId}/location/${latitude}/${longitude}/list",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // The raw Outcome is returned, so the caller parses the nearby deals.
        return request(localVariableConfig, null, operationName)
    }
}

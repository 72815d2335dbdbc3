/*
 * Reads loyalty challenges for a banner: lists scoped to the banner, a customer, a store or a
 * location, details for one challenge, and the stores for a challenge near a point. Every method
 * builds a fresh RequestConfig from its path segments and sends it through the inherited request
 * with no body. Except for the stores call, each method then converts the successful response with
 * parseAsDto into a nullable DTO type, leaving the Error side unchanged. Constructor arguments are
 * forwarded to ApiClient and the class keeps no state, so the calls need no particular order.
 */
package com.caltano.platform.swiftlyservice.loyalty.api

import com.caltano.platform.data.loyalty.challenges.ChallengesDetailsWrapperObjectGETDto
import com.caltano.platform.data.loyalty.challenges.ChallengesListObjectGETDto
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.mapSuccess
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.net.client.parseAsDto
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * Client for the challenge routes. The list and detail calls return the decoded body; the stores call returns the raw response.
 */
open class ChallengesRoutesApi(
    authorizedRequester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, httpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * GET /challenges/{bannerId}
     */
    open suspend fun challengesBannerIdGet(
        bannerId: String,
        operationName: String? = null,
        bustCache: Boolean = false,
    ): Outcome<Array<ChallengesListObjectGETDto>?, Error> {
        // There are no query parameters; the path holds only the banner id, so bannerId "b1" gives
        // /challenges/b1.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/challenges/${bannerId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = bustCache,
        )
        // The success response is turned into an Array of list DTOs by parseAsDto. The declared
        // type allows a null success value, so callers must check for it.
        return request(localVariableConfig, null, operationName).mapSuccess { it.parseAsDto<Array<ChallengesListObjectGETDto>?>() }
    }

    /**
     * GET /challenges/{bannerId}/{challengeId}/details
     */
    open suspend fun challengesBannerIdChallengeIdDetailsGet(
        bannerId: String,
        challengeId: String,
        operationName: String? = null,
        bustCache: Boolean = false,
    ): Outcome<ChallengesDetailsWrapperObjectGETDto?, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // Example: bannerId "b1" and challengeId "c7" give /challenges/b1/c7/details, with no
        // customer segment.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/challenges/${bannerId}/${challengeId}/details",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = bustCache,
        )
        // Decodes into a single nullable details wrapper DTO rather than an array.
        return request(localVariableConfig, null, operationName).mapSuccess { it.parseAsDto<ChallengesDetailsWrapperObjectGETDto?>() }
    }

    /**
     * GET /challenges/{bannerId}/{challengeId}/customer/{customer}/details
     */
    open suspend fun challengesBannerIdChallengeIdCustomerCustomerDetailsGet(
        bannerId: String,
        challengeId: String,
        customerId: String,
        operationName: String? = null,
        bustCache: Boolean = false,
    ): Outcome<ChallengesDetailsWrapperObjectGETDto?, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // The customer segment comes after the challenge id, so b1, c7 and customer u5 give
        // /challenges/b1/c7/customer/u5/details.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/challenges/${bannerId}/${challengeId}/customer/${customerId}/details",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = bustCache,
        )
        // Produces the same details wrapper DTO as the call without a customer, so both results
        // have one shape.
        return request(localVariableConfig, null, operationName).mapSuccess { it.parseAsDto<ChallengesDetailsWrapperObjectGETDto?>() }
    }

    /**
     * GET /challenges/{bannerId}/customer/{customer}/list
     */
    open suspend fun challengesBannerIdCustomerCustomerListGet(
        bannerId: String,
        customerId: String,
        currentTime: Int? = null,
        operationName: String? = null,
        bustCache: Boolean = false,
    ): Outcome<Array<ChallengesListObjectGETDto>?, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // currentTime is added only when set; 1234 is sent as the one-entry list ["1234"], and
        // null omits the key.
        if (currentTime != null) {
            localVariableQuery["currentTime"] = listOf(currentTime.toString())
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        // Example: b1 and customer u5 give /challenges/b1/customer/u5/list, with currentTime
        // carried separately in the query map.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/challenges/${bannerId}/customer/${customerId}/list",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = bustCache,
        )
        // Parsed into the same list DTO array type as the banner-wide call, so a null success
        // value is still possible.
        return request(localVariableConfig, null, operationName).mapSuccess { it.parseAsDto<Array<ChallengesListObjectGETDto>?>() }
    }

    /**
     * GET /challenges/{bannerId}/customer/{customer}/store/{storeId}/list
     */
    open suspend fun challengesBannerIdCustomerCustomerStoreStoreIdListGet(
        bannerId: String,
        customerId: String,
        storeId: String,
        operationName: String? = null,
        bustCache: Boolean = false,
    ): Outcome<Array<ChallengesListObjectGETDto>?, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // The customer and store segments both appear in the path: b1, u5 and store s3 give
        // /challenges/b1/customer/u5/store/s3/list.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/challenges/${bannerId}/customer/${customerId}/store/${storeId}/list",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = bustCache,
        )
        // The result is decoded the same way as the other list calls, into a nullable Array of
        // list DTOs.
        return request(localVariableConfig, null, operationName).mapSuccess { it.parseAsDto<Array<ChallengesListObjectGETDto>?>() }
    }

    /**
     * GET /challenges/{bannerId}/customer/{customer}/location/{latitude}/{longitude}/list
     */
    open suspend fun challengesBannerIdCustomerCustomerLocationLatitudeLongitudeListGet(
        bannerId: String,
        customerId: String,
        latitude: Double,
        longitude: Double,
        operationName: String? = null,
        bustCache: Boolean = false,
    ): Outcome<Array<ChallengesListObjectGETDto>?, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // The coordinates enter the path through Double.toString: latitude 40.5 and longitude
        // -73.25 give /challenges/b1/customer/u5/location/40.5/-73.25/list.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/challenges/${bannerId}/customer/${customerId}/location/${latitude}/${longitude}/list",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = bustCache,
        )
        // The location-scoped customer list still decodes into the same nullable list DTO array.
        return request(localVariableConfig, null, operationName).mapSuccess { it.parseAsDto<Array<ChallengesListObjectGETDto>?>() }
    }

    /**
     * GET /challenges/{bannerId}/store/{storeId}/list
     */
    open suspend fun challengesBannerIdStoreStoreIdListGet(
        bannerId: String,
        storeId: String,
        operationName: String? = null,
        bustCache: Boolean = false,
    ): Outcome<Array<ChallengesListObjectGETDto>?, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // This store-only variant has no customer segment: b1 and s3 give
        // /challenges/b1/store/s3/list.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/challenges/${bannerId}/store/${storeId}/list",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = bustCache,
        )
        // Decoded like the banner-wide list, so callers can handle every list route the same way.
        return request(localVariableConfig, null, operationName).mapSuccess { it.parseAsDto<Array<ChallengesListObjectGETDto>?>() }
    }

    /**
     * GET /challenges/{bannerId}/location/{latitude}/{longitude}/list
     */
    open suspend fun challengesBannerIdLocationLatitudeLongitudeListGet(
        bannerId: String,
        latitude: Double,
        longitude: Double,
        operationName: String? = null,
        bustCache: Boolean = false,
    ): Outcome<Array<ChallengesListObjectGETDto>?, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // This location-only variant renders whole numbers with a trailing .0, so 40.0 and -73.0
        // give /challenges/b1/location/40.0/-73.0/list.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/challenges/${bannerId}/location/${latitude}/${longitude}/list",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = bustCache,
        )
        // The success response is parsed into the nullable list DTO array, as in the customer
        // location call.
        return request(localVariableConfig, null, operationName).mapSuccess { it.parseAsDto<Array<ChallengesListObjectGETDto>?>() }
    }

    /**
     * GET /challenges/{bannerId}/challenge/{challengeId}/location/{latitude}/{longitude}/stores
     */
    open suspend fun challengesBannerIdChallengeChallengeIdLocationLatitudeLongitudeStoresGet(
        bannerId: String,
        challengeId: String,
        latitude: Double,
        longitude: Double,
        operationName: String? = null,
        filtersEnabled: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // Example: b1, challenge c7, 40.5 and -73.25 give
        // /challenges/b1/challenge/c7/location/40.5/-73.25/stores.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/challenges/${bannerId}/challenge/${challengeId}/location/${latitude}/${longitude}/stores",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = filtersEnabled,
        )
        // Unlike the other methods here, the response is returned without parseAsDto, so the
        // caller must decode the store data itself.
        return request(localVariableConfig, null, operationName)
    }
}

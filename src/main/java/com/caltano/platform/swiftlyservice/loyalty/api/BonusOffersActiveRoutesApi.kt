package com.caltano.platform.swiftlyservice.loyalty.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.loyalty.model.UsStates
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * Calls for active bonus offers of a banner. Every call sends the swiftlyerror query key and is
 * marked as not requiring authentication.
 */
@Suppress("unused", "UNUSED_PARAMETER", "RemoveRedundantQualifierName", "ClassName", "PropertyName")
open class BonusOffersActiveRoutesApi(authorizedRequester: AuthorizedRequester?, httpClient: SwiftlyHttpClient, verbose: Boolean = false, errorHandler: ErrorHandler,
        basePath: kotlin.String? = null, enableRetryOnFailure: Boolean = false) : ApiClient(authorizedRequester, httpClient, verbose, errorHandler, basePath, enableRetryOnFailure) {

    /**
    * Get the active bonus offer by bannerId and bonusOfferId.
    *
    * @param bannerId ID of the Banner.
    * @param bonusOfferId ID of the bonus offer.
    * @param requestTag Optional tag for the request.
    * @param swiftlyError Sent as the `swiftlyerror` query parameter.
    */
    open suspend fun loyaltyV2BonusOffersActiveBannerIdBonusOfferIdGet(bannerId: kotlin.String, bonusOfferId: kotlin.String, requestTag: kotlin.String? = null, swiftlyError: kotlin.Boolean = false, authenticated: kotlin.Boolean = false): Outcome<SwiftlyHttpResponse, com.caltano.platform.framework.errors.Error> {
        val query = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
        val headers = mutableMapOf<kotlin.String, kotlin.String>()
        // swiftlyerror is always sent, as "true" or "false", even when the caller leaves the
        // default.
        query["swiftlyerror"] = listOf(swiftlyError.toString())

        val method = RequestMethod.GET
        // Placeholders are filled by plain string replacement. The names inside the braces must
        // match exactly, or the literal {…} text stays in the path.
        val path = "/loyalty-v2/bonus-offers/active/{bannerId}/{bonusOfferId}"
            .replace("{" + "bannerId" + "}", "$bannerId")
            .replace("{" + "bonusOfferId" + "}", "$bonusOfferId")

        // This is a GET with a Unit body type and body = null, so no payload is sent. requestTag
        // is passed through unchanged.
        return request(
            requestConfig = RequestConfig<Unit>(
                method = method,
                path = path,
                headers = headers,
                query = query,
                requiresAuthentication = authenticated
            ),
            body = null,
            operationName = requestTag
        )
    }

    /**
    * Get a filtered list of active bonus offers by bannerId.
    *
    * @param bannerId ID of the Banner.
    * @param advertiser Filter by the Bonus Offer's 'advertiser' field.
    * @param brand Filter by the Bonus Offer's 'brand' field.
    * @param campaignName Filter by the Bonus Offer's 'campaignName' field.
    * @param description Filter by the Bonus Offer's 'description' field.
    * @param isFeatured Filter on if the Bonus Offer is featured.
    * @param latitude Filter by latitude.
    * @param limit Limit the number of returned results.
    * @param longitude Filter by longitude.
    * @param offset Offset the starting point of returned results.
    * @param userState Filter by US state.
    * @param title Filter by the Bonus Offer's 'title' field.
    * @param requestTag Optional tag for the request.
    * @param swiftlyError Sent as the `swiftlyerror` query parameter.
    */
    open suspend fun loyaltyV2BonusOffersActiveBannerIdFilterGet(bannerId: kotlin.String, advertiser: kotlin.String? = null, brand: kotlin.String? = null, campaignName: kotlin.String? = null, description: kotlin.String? = null, isFeatured: kotlin.Boolean? = null, latitude: kotlin.Double? = null, limit: kotlin.Int? = null, longitude: kotlin.Double? = null, offset: kotlin.Int? = null, userState: UsStates? = null, title: kotlin.String? = null, requestTag: kotlin.String? = null, swiftlyError: kotlin.Boolean = false, authenticated: kotlin.Boolean = false): Outcome<SwiftlyHttpResponse, com.caltano.platform.framework.errors.Error> {
        // Only non-null filters become query keys, and each has a single value. For example, brand
        // = "A" with limit = 10 gives brand=A, limit=10, swiftlyerror=false. Omitted filters are
        // absent rather than sent empty.
        val query = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
        if (advertiser != null) {
            query["advertiser"] = listOf(advertiser)
        }
        if (brand != null) {
            query["brand"] = listOf(brand)
        }
        if (campaignName != null) {
            query["campaignName"] = listOf(campaignName)
        }
        if (description != null) {
            query["description"] = listOf(description)
        }
        // Booleans and numbers are sent through toString(), so true becomes "true" and 40.5
        // becomes "40.5".
        if (isFeatured != null) {
            query["isFeatured"] = listOf(isFeatured.toString())
        }
        if (latitude != null) {
            query["latitude"] = listOf(latitude.toString())
        }
        if (limit != null) {
            query["limit"] = listOf(limit.toString())
        }
        if (longitude != null) {
            query["longitude"] = listOf(longitude.toString())
        }
        if (offset != null) {
            query["offset"] = listOf(offset.toString())
        }
        // The key is lowercase usstate, unlike the camelCase parameter name. The value is whatever
        // UsStates.toString() returns.
        if (userState != null) {
            query["usstate"] = listOf(userState.toString())
        }
        if (title != null) {
            query["title"] = listOf(title)
        }
        val headers = mutableMapOf<kotlin.String, kotlin.String>()
        // This is set after all filters, so swiftlyerror is present in every request regardless of
        // which filters are given.
        query["swiftlyerror"] = listOf(swiftlyError.toString())

        val method = RequestMethod.GET
        // Only bannerId is substituted here. "filter" is a fixed path segment, not a placeholder.
        val path = "/loyalty-v2/bonus-offers/active/{bannerId}/filter"
            .replace("{" + "bannerId" + "}", "$bannerId")

        return request(
            requestConfig = RequestConfig<Unit>(
                method = method,
                path = path,
                headers = headers,
                query = query,
                requiresAuthentication = authenticated
            ),
            body = null,
            operationName = requestTag
        )
    }

    /**
    * Get a list of active bonus offers by bannerId.
    *
    * @param bannerId ID of the Banner.
    * @param limit Limit the number of returned results.
    * @param requestTag Optional tag for the request.
    * @param swiftlyError Sent as the `swiftlyerror` query parameter.
    */
    open suspend fun loyaltyV2BonusOffersActiveBannerIdGet(bannerId: kotlin.String, limit: kotlin.Int? = null, requestTag: kotlin.String? = null, swiftlyError: kotlin.Boolean = false, authenticated: kotlin.Boolean = false): Outcome<SwiftlyHttpResponse, com.caltano.platform.framework.errors.Error> {
        // When limit is null, no limit key is sent at all.
        val query = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
        if (limit != null) {
            query["limit"] = listOf(limit.toString())
        }
        val headers = mutableMapOf<kotlin.String, kotlin.String>()
        query["swiftlyerror"] = listOf(swiftlyError.toString())

        val method = RequestMethod.GET
        // This path shares its prefix with the single-offer and filter routes but has no trailing
        // segment after bannerId.
        val path = "/loyalty-v2/bonus-offers/active/{bannerId}"
            .replace("{" + "bannerId" + "}", "$bannerId")

        return request(
            requestConfig = RequestConfig<Unit>(
                method = method,
                path = path,
                headers = headers,
                query = query,
                requiresAuthentication = authenticated
            ),
            body = null,
            operationName = requestTag
        )
    }

}

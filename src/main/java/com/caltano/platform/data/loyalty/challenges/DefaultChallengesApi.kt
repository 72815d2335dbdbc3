/*
 * Wraps the generated loyalty challenges client so callers can list challenges by store, by
 * coordinates or for the whole banner, fetch one challenge's details, and activate a challenge.
 * Each lookup is a single suspend call that returns an Outcome with a nullable payload. Apart from
 * the routes client the class keeps no state, so its methods need no particular call order.
 * Activation is built by hand from a path template and a serialized body.
 */
package com.caltano.platform.data.loyalty.challenges

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.loyalty.api.ChallengesRoutesApi
import kotlinx.serialization.Serializable
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

// Each lookup tries the customer-specific route first when a customer is known,
// and falls back to the banner-wide route when that yields nothing.
class DefaultChallengesApi(
    private val challengesRoutesApi: ChallengesRoutesApi
) {
    /**
     * With customer "c1" and store "s1", the customer store route is asked first, and the store
     * route for the banner is asked only if that call gives back null.
     */
    suspend fun getChallengesByStoreId(
        bannerId: String,
        customerId: String?,
        storeId: String,
        bustCache: Boolean
    ): Outcome<Array<ChallengesListObjectGETDto>?, Error> {
        // Only a null return from the customer route starts the fallback; any non-null Outcome,
        // failure included, is returned at once.
        if (customerId != null) {
            challengesRoutesApi.challengesBannerIdCustomerCustomerStoreStoreIdListGet(bannerId, customerId, storeId, bustCache = bustCache)?.let { return it }
        }

        // The bustCache flag is passed unchanged to whichever route ends up answering.
        return challengesRoutesApi.challengesBannerIdStoreStoreIdListGet(bannerId, storeId, bustCache = bustCache)
    }

    /**
     * Latitude and longitude go through untouched, so any rounding or range check is left to the
     * routes client.
     */
    suspend fun getChallengesByLatLong(
        bannerId: String,
        customerId: String?,
        latitude: Double,
        longitude: Double,
        bustCache: Boolean
    ): Outcome<Array<ChallengesListObjectGETDto>?, Error> {
        if (customerId != null) {
            challengesRoutesApi.challengesBannerIdCustomerCustomerLocationLatitudeLongitudeListGet(bannerId, customerId, latitude, longitude, bustCache = bustCache)?.let { return it }
        }

        return challengesRoutesApi.challengesBannerIdLocationLatitudeLongitudeListGet(bannerId, latitude, longitude, bustCache = bustCache)
    }

    suspend fun getChallengeById(
        bannerId: String,
        challengeId: String,
        customerId: String?,
        bustCache: Boolean
    ): Outcome<ChallengesDetailsWrapperObjectGETDto?, Error> {
        // Details follow the same rule: a failed customer lookup is returned as is rather than
        // retried on the general details route.
        if (customerId != null) {
            challengesRoutesApi.challengesBannerIdChallengeIdCustomerCustomerDetailsGet(bannerId, challengeId, customerId, bustCache = bustCache)?.let { return it }
        }

        return challengesRoutesApi.challengesBannerIdChallengeIdDetailsGet(bannerId, challengeId, bustCache = bustCache)
    }

    suspend fun getAllChallenges(
        bannerId: String,
        customerId: String?,
        currentTimeInMillies: Int?,
        bustCache: Boolean
    ): Outcome<Array<ChallengesListObjectGETDto>?, Error> {
        // Only the customer route receives currentTimeInMillies; the banner-wide call below gets
        // no time value.
        if (customerId != null) {
            challengesRoutesApi.challengesBannerIdCustomerCustomerListGet(bannerId, customerId, currentTimeInMillies, bustCache = bustCache)?.let { return it }
        }

        return challengesRoutesApi.challengesBannerIdGet(bannerId, bustCache = bustCache)
    }

    // POST /challenges/{bannerId}/customer/{customer}/activate with the challenge id in the body;
    // the routes client has no method for it, so the request goes through its generic one.
    suspend fun activateChallenge(
        bannerId: String,
        customerId: String,
        challengeId: String,
    ): Outcome<Unit, Error> = challengesRoutesApi.jsonRequest(
        RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/challenges/$bannerId/customer/$customerId/activate",
            query = mutableMapOf(),
            requiresAuthentication = true,
        ),
        ActivateChallengeRequest(challengeId),
    ).mapSuccess { }
}

/** The body of the challenge activation route. */
@Serializable
internal data class ActivateChallengeRequest(val challengeId: String)

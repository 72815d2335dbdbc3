/*
 * Fetches nearby stores for a challenge or for a customer's reward through the routes API and
 * turns the raw outcome into domain stores. Both methods follow one path: read the tenant
 * bannerId, call with coordinates widened to Double and filtersEnabled set to true, parse the body
 * as a StoreLocationDto list, then map the parsed list through NearbyStoresWebViewLambda(0). Any
 * exception thrown while parsing becomes Error.Unknown carrying that exception.
 */
package com.caltano.platform.data.loyalty.nearbystores

import loyalty.feature.NearbyStoresWebViewLambda

import com.caltano.platform.domain.loyalty.models.nearbystores.NearbyStore
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.data.loyalty.parseAsDto
import com.caltano.platform.swiftlyservice.loyalty.model.StoreLocationDto

class DefaultNearbyStoresRemoteDataSource(
    private val nearbyStoresApi: DefaultNearbyStoresApi,
    private val configurationProvider: AppConfigurationProvider,
) {
    suspend fun getNearbyStoresForChallenge(
        challengeId: String,
        latitude: Float,
        longitude: Float,
    ): Outcome<List<NearbyStore>, Error> {
        // The banner is read on every call, so the current tenant configuration decides it.
        val bannerId = configurationProvider.tenantConfiguration.bannerId
        // Widening keeps the Float's exact value, so 0.1f is sent as 0.10000000149011612 rather
        // than 0.1.
        val outcome =
            nearbyStoresApi.challengesRoutesApi.challengesBannerIdChallengeChallengeIdLocationLatitudeLongitudeStoresGet(
                bannerId = bannerId,
                challengeId = challengeId,
                latitude = latitude.toDouble(),
                longitude = longitude.toDouble(),
                filtersEnabled = true,
            )
        // A response that cannot be parsed becomes an unknown error
        val parsedOutcome = try {
            outcome.parseAsDto<List<StoreLocationDto>>()
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
        return parsedOutcome.mapSuccess { NearbyStoresWebViewLambda(0)(it) as List<NearbyStore> }
    }

    suspend fun getNearbyStoresForReward(
        customerId: String,
        rewardId: String,
        latitude: Float,
        longitude: Float,
    ): Outcome<List<NearbyStore>, Error> {
        val bannerId = configurationProvider.tenantConfiguration.bannerId
        // Unlike the challenge route, this one also takes the customerId.
        val outcome =
            nearbyStoresApi.rewardsRoutesApi.valleRixBannerIdCustomerCustomerRewardRewardIdLocationLatitudeLongitudeStoresGet(
                bannerId = bannerId,
                rewardId = rewardId,
                latitude = latitude.toDouble(),
                longitude = longitude.toDouble(),
                customerId = customerId,
                filtersEnabled = true,
            )
        // A response that cannot be parsed becomes an unknown error
        val parsedOutcome = try {
            outcome.parseAsDto<List<StoreLocationDto>>()
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
        return parsedOutcome.mapSuccess { NearbyStoresWebViewLambda(0)(it) as List<NearbyStore> }
    }
}

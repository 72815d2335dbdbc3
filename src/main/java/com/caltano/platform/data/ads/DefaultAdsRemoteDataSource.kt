/*
 * Fetches ad placements from the remote ads API and decodes each response body into a
 * SwiftlyAdPlacement. getAd and getAds read the site id from the tenant configuration and delegate
 * to requestAdPlacement. They differ only in how they pass categories and shape the success value.
 * getMidPageAds makes no network call.
 */
package com.caltano.platform.data.ads

import com.caltano.platform.domain.ads.AdsRemoteDataSource
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyAdEmpty
import com.caltano.platform.swiftlyservice.ads.api.DefaultApi
import kotlinx.serialization.json.Json

class DefaultAdsRemoteDataSource constructor(
    private val configurationProvider: AppConfigurationProvider,
    private val adsApi: DefaultApi,
) : AdsRemoteDataSource {

    /**
     * Passes the single category and search term straight through. The configuration provider must
     * be an AppConfigurationProviderImpl, because the cast throws for any other implementation.
     */
    override suspend fun getAd(
        placementName: String,
        screenName: ScreenName,
        categoryId: String?,
        searchTerm: String?
    ): Outcome<SwiftlyAdPlacement, com.caltano.platform.framework.errors.Error> =
        requestAdPlacement(
            placementName,
            screenName,
            (configurationProvider as AppConfigurationProviderImpl).tenantConfiguration.siteId,
            categoryId,
            searchTerm
        )
            .mapSuccess { adPlacement -> adPlacement }

    /**
     * Sends all categories in one request by joining them with commas, so ["12", "34"] becomes
     * "12,34". It never sends a search term, and it wraps the one returned placement in a
     * single-entry map.
     */
    override suspend fun getAds(
        placementName: String,
        screenName: ScreenName,
        categoryIds: ArrayList<String>,
    ): Outcome<Map<String, SwiftlyAdPlacement>, com.caltano.platform.framework.errors.Error> =
        requestAdPlacement(
            placementName = placementName,
            screenName = screenName,
            siteId = (configurationProvider as AppConfigurationProviderImpl).tenantConfiguration.siteId,
            categoryId = categoryIds.joinToString(separator = ","),
            searchTerm = null
        )
            .mapSuccess { adPlacement ->
                mapOf(
                    "" to adPlacement
                )
            }

    override suspend fun getMidPageAds(
        placementName: String,
        screenName: ScreenName,
        categoryIds: ArrayList<String>
    ): Outcome<Map<String, SwiftlyAdPlacement>, com.caltano.platform.framework.errors.Error> {
        // Mid-page ads are not requested; a single empty placement is returned.
        return Outcome.Success(mapOf("" to SwiftlyAdEmpty))
    }

    /**
     * Takes the site id as a parameter instead of reading configuration, so callers pick the site.
     * An API failure outcome passes through unchanged, since mapSuccess only transforms a success
     * body.
     */
    suspend fun requestAdPlacement(
        placementName: String,
        screenName: ScreenName,
        siteId: String,
        categoryId: String?,
        searchTerm: String?
    ): Outcome<SwiftlyAdPlacement, com.caltano.platform.framework.errors.Error> =
        adsApi
            .adsV2SiteIdScreenNamePlacementIdGet(
                screenName = screenName.name,
                siteId = siteId,
                placementId = placementName,
                categoryId = categoryId,
                searchTerm = searchTerm
            )
            .let { outcome ->
                // Only parsing failures are turned into an error outcome.
                try {
                    outcome.mapSuccess { body -> Json.decodeFromString<SwiftlyAdPlacement>(body) }
                } catch (e: Exception) {
                    // Error here is the imported framework type, not kotlin.Error. The exception
                    // is kept inside Error.Unknown so the decoding cause stays available to
                    // callers.
                    Outcome.Error(Error.Unknown(e))
                }
            }
}

/*
 * Fetches ad placements from the ads service and turns them into domain ad models. Each public
 * method reads the site id from the tenant configuration and calls requestAdPlacement. It then
 * passes the parsed output to a different mapper: a single placement, placements mapped from page
 * ids, or mid-page placements built from segment ids. An exception thrown while parsing becomes an
 * Unknown error.
 */
package com.caltano.platform.data.ads

import app.data.callbacks.AdPlacementsByIdMapper
import app.data.callbacks.SingleAdPlacementMapper
import app.flyers.FlyerTapAndAdsMapper
import com.caltano.platform.domain.ads.AdsRemoteDataSource
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.errors.Error.Unknown
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.ads.api.DefaultApi
import com.caltano.platform.swiftlyservice.ads.model.AdPlacementServeOutput

/**
 * The mapper results are cast to the declared return types, and this suppresses the unchecked
 * warning for the Map casts.
 */
@Suppress("UNCHECKED_CAST")
class DefaultAdsPlacementRemoteDataSource(
    internal val configurationProvider: AppConfigurationProvider,
    private val adsApi: DefaultApi,
    segmentApi: com.caltano.platform.swiftlyservice.adsegments.api.DefaultApi
) : AdsRemoteDataSource {

    /**
     * pageId and segments default to null, so each caller fills only the one it needs.
     */
    private suspend fun requestAdPlacement(
        adGroup: String?,
        screenName: ScreenName,
        siteId: String?,
        pageId: String? = null,
        segments: String? = null
    ): Outcome<AdPlacementServeOutput, Error> {
        // Arguments go in by position: screen name, ad group, site id, page id, then segments.
        val outcome = adsApi.adsPlacementsGet(
            screenName.name,
            adGroup,
            siteId,
            pageId,
            segments
        )
        // A response that fails to parse becomes an unknown error
        return try {
            outcome.mapSuccess(AdPlacementParser())
        } catch (e: Exception) {
            Outcome.Error(Unknown(e))
        }
    }

    override suspend fun getAd(
        adGroup: String,
        screenName: ScreenName,
        pageId: String?,
        requestId: String?
    ): Outcome<SwiftlyAdPlacement, Error> {
        val siteId = configurationProvider.tenantConfiguration.siteId
        return requestAdPlacement(adGroup, screenName, siteId, pageId)
            .mapSuccess { SingleAdPlacementMapper(this, requestId)(it) as SwiftlyAdPlacement }
    }

    override suspend fun getAds(
        adGroup: String,
        screenName: ScreenName,
        requestId: ArrayList<String>
    ): Outcome<Map<String, SwiftlyAdPlacement>, Error> {
        val siteId = configurationProvider.tenantConfiguration.siteId
        // The ids are sent as one comma-joined string, so ["a","b"] becomes "a,b".
        val pageId = requestId.joinToString(",")
        return requestAdPlacement(adGroup, screenName, siteId, pageId)
            .mapSuccess { FlyerTapAndAdsMapper(this, 1)(it) as Map<String, SwiftlyAdPlacement> }
    }

    override suspend fun getMidPageAds(
        adGroup: String,
        screenName: ScreenName,
        requestId: ArrayList<String>
    ): Outcome<Map<String, SwiftlyAdPlacement>, Error> {
        val siteId = configurationProvider.tenantConfiguration.siteId
        // The same joined ids go in as segments here, and pageId stays null.
        val segments = requestId.joinToString(",")
        return requestAdPlacement(adGroup, screenName, siteId, segments = segments)
            .mapSuccess { AdPlacementsByIdMapper(this)(it) as Map<String, SwiftlyAdPlacement> }
    }
}

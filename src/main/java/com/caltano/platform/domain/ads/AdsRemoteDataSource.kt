/*
 * Each call suspends and returns an Outcome with either placements or an Error; getAds and
 * getMidPageAds share one signature, so only the implementation tells the two batches apart.
 */
package com.caltano.platform.domain.ads

import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.outcome.Outcome

/**
 * Remote source of ad placements: one placement, or several keyed by id for a list of ids.
 */
interface AdsRemoteDataSource {
    /**
     * categoryId and searchTerm may be null, so a placement can be asked for without either.
     */
    suspend fun getAd(
        placementName: String,
        screenName: ScreenName,
        categoryId: String?,
        searchTerm: String?
    ): Outcome<SwiftlyAdPlacement, Error>

    suspend fun getAds(
        placementName: String,
        screenName: ScreenName,
        categoryIds: ArrayList<String>
    ): Outcome<Map<String, SwiftlyAdPlacement>, Error>

    suspend fun getMidPageAds(
        placementName: String,
        screenName: ScreenName,
        categoryIds: ArrayList<String>
    ): Outcome<Map<String, SwiftlyAdPlacement>, Error>
}

package com.caltano.platform.data.ads

import com.caltano.platform.domain.ads.AdsRemoteDataSource
import com.caltano.platform.domain.ads.models.AdFetchParams
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.data.dfd.DataFetchDelegate
import com.caltano.platform.framework.errors.Error

/**
 * Holds the ad sources: the Privivan placement source, the default source, and the in-memory
 * cache. adFetchDataSource reads a placement from the cache and falls back to the Privivan source,
 * storing what it fetched.
 */
class DefaultAdsRepository internal constructor(
    val appConfigurationProvider: AppConfigurationProvider,
    val privivanAdsDataSource: AdsRemoteDataSource,
    val adsDataSource: AdsRemoteDataSource,
    internal val localDataSource: InMemoryAdsLocalDataSource,
) {
    internal val remoteDataSource: AdsRemoteDataSource get() = privivanAdsDataSource

    val adFetchDataSource: DataFetchDelegate<AdFetchParams, SwiftlyAdPlacement, Error> =
        DataFetchDelegate(adRemoteFetcher(), adLocalFetcher(), adLocalWriter())
}

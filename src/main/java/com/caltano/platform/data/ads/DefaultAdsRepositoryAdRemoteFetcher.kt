/*
 * Adapts the repository's remote data source into the remote step that DefaultAdsRepository hands
 * to DataFetchDelegate.
 */
package com.caltano.platform.data.ads

import com.caltano.platform.domain.ads.models.AdFetchParams
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.framework.outcome.Outcome

/**
 * Every call goes to the network through remoteDataSource, with no local lookup first.
 */
internal fun DefaultAdsRepository.adRemoteFetcher(): suspend (AdFetchParams) -> Outcome<SwiftlyAdPlacement, com.caltano.platform.framework.errors.Error> {
    // remoteDataSource resolves to privivanAdsDataSource. Only these four params fields are passed
    // on by name, so any other AdFetchParams field does not reach the request.
    return { adFetchParam: AdFetchParams ->
        remoteDataSource.getAd(
            placementName = adFetchParam.placementName,
            screenName = adFetchParam.screenName,
            categoryId = adFetchParam.categoryId,
            searchTerm = adFetchParam.searchTerm
        )
    }
}

/*
 * Builds the suspend function DefaultAdsRepository uses to store an ad placement under its fetch
 * parameters. Each write runs on the local data source's dispatcher, the same one the matching
 * local fetcher reads on.
 */
package com.caltano.platform.data.ads

import com.caltano.platform.domain.ads.models.AdFetchParams
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import kotlinx.coroutines.withContext

internal fun DefaultAdsRepository.adLocalWriter(): suspend (adFetchParam: AdFetchParams, adPlacement: SwiftlyAdPlacement) -> Unit {
    return { adFetchParam: AdFetchParams, adPlacement: SwiftlyAdPlacement ->
        withContext(localDataSource.dispatcher) {
            localDataSource.updateAd(
                placementParams = adFetchParam,
                placement = adPlacement
            )
        }
    }
}

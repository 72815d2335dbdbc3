/*
 * Builds the suspend function DefaultAdsRepository uses to read a stored ad placement. Each lookup
 * runs on the local data source's own dispatcher, so callers need not switch context themselves.
 */
package com.caltano.platform.data.ads

import com.caltano.platform.domain.ads.models.AdFetchParams
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.withContext

internal fun DefaultAdsRepository.adLocalFetcher(): suspend (AdFetchParams) -> Outcome<SwiftlyAdPlacement, com.caltano.platform.framework.errors.Error> {
    return { adFetchParam: AdFetchParams ->
        withContext(localDataSource.dispatcher) { localDataSource.getAd(adFetchParam) }
    }
}

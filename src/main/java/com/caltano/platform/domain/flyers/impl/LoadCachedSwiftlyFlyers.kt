/*
 * Serves a store's flyers from the local data source's map, looked up by store id alone, as a
 * success or a cache error.
 */
package com.caltano.platform.domain.flyers.impl

import com.caltano.platform.data.flyers.impl.DefaultFlyersLocalDataSource
import com.caltano.platform.domain.flyers.model.SwiftlyFlyer
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

internal suspend fun cachedSwiftlyFlyerPage(
    storeId: String,
    countryIso: String?,
    cache: DefaultFlyersLocalDataSource
): Outcome<List<SwiftlyFlyer>, Error> {

    // A missing or empty cache entry counts as a cache miss
    val flyers = cache.flyersByStoreId[storeId]
    if (flyers.isNullOrEmpty()) return Outcome.Error(Error.Cache)
    // Only a non-empty list reaches here, so a cached success never holds zero flyers.
    return Outcome.Success(flyers)
}

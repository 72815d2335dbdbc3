/*
 * Writes fetched flyers into the local cache, grouped by store.
 */
package com.caltano.platform.domain.flyers.impl

import com.caltano.platform.data.flyers.impl.DefaultFlyersLocalDataSource
import com.caltano.platform.domain.flyers.model.SwiftlyFlyer

internal suspend fun saveSwiftlyFlyers(
    locale: Pair<String, String?>,
    flyers: List<SwiftlyFlyer>,
    cache: DefaultFlyersLocalDataSource
) {
    // putAll replaces each listed store's entry whole: flyers from stores A and B overwrite A and
    // B but leave C's list.
    cache.flyersByStoreId.putAll(flyers.groupBy { it.storeId })
}

package com.caltano.platform.data.auth.segments

import com.caltano.platform.framework.data.dfd.DataFetchDelegate
import com.caltano.platform.framework.errors.Error

/**
 * The shopper's ad segment ids: fetched from the segments service and kept in memory until the
 * local source is cleared.
 */
public class DefaultShopperSegmentsRepository internal constructor(
    internal val remoteDataSource: DefaultShopperSegmentsRemoteDataSource,
    internal val localDataSource: InMemoryShopperSegmentsLocalDataSource,
) {
    public val store: DataFetchDelegate<Unit, List<String>, Error> = DataFetchDelegate(
        fromRemote = { ShopperSegmentIdsFetch(this)() },
        localFetcher = { LocalShopperSegmentIdsFetch(this)() },
        localWriter = { _, segmentIds -> ShopperSegmentIdsUpdate(this)(segmentIds) },
    )
}

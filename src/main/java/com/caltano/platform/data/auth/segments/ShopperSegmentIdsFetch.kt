/*
 * Fetches segment ids straight from the remote data source, without reading or updating the
 * in-memory cache.
 */
package com.caltano.platform.data.auth.segments

public class ShopperSegmentIdsFetch internal constructor(
    private val repository: DefaultShopperSegmentsRepository,
) {
    public suspend operator fun invoke() = repository
        .remoteDataSource
        .getSegmentIds()
}

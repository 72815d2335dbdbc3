/*
 * Fetches one numbered flyer page for a store, returning the remote data source's result
 * unchanged.
 */
package com.caltano.platform.domain.flyers.impl

import com.caltano.platform.domain.flyers.FlyersRemoteDataSource

internal suspend fun findSwiftlyFlyer(
    storeId: String,
    pageNumber: Int,
    remoteDataSource: FlyersRemoteDataSource
) = remoteDataSource.getSwiftlyFlyerPage(storeId, pageNumber)

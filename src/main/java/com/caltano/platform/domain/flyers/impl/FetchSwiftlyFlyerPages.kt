/*
 * Loads all pages of one flyer by its id from the remote data source.
 */
package com.caltano.platform.domain.flyers.impl

import com.caltano.platform.domain.flyers.FlyersRemoteDataSource

internal suspend fun findSwiftlyFlyerPages(
    flyerId: String,
    remoteDataSource: FlyersRemoteDataSource
) = remoteDataSource.getSwiftlyFlyerPages(flyerId)

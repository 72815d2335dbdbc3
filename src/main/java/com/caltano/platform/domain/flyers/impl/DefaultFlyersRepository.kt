/*
 * Builds two DataFetchDelegate instances, each given three lambdas in the same order: read from
 * the remote source, read from the local source, and save locally. The flyer delegate is keyed by
 * store id and a nullable second value; the page delegate is keyed by flyer id. When each lambda
 * runs is decided inside DataFetchDelegate.
 */
package com.caltano.platform.domain.flyers.impl

import com.caltano.platform.data.flyers.impl.DefaultFlyersLocalDataSource
import com.caltano.platform.domain.flyers.FlyersRemoteDataSource
import com.caltano.platform.domain.flyers.model.SwiftlyFlyerPage
import com.caltano.platform.framework.data.dfd.DataFetchDelegate
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/**
 * Flyers keyed by (store id, second key), cached per store; pages keyed by flyer id, never cached.
 */
class DefaultFlyersRepository(
    private val remoteDataSource: FlyersRemoteDataSource,
    private val localDataSource: DefaultFlyersLocalDataSource,
) {
    val flyersCache = DataFetchDelegate(
        { key: Pair<String, String?> -> findSwiftlyFlyers(key.first, key.second, remoteDataSource) },
        { key: Pair<String, String?> -> cachedSwiftlyFlyerPage(key.first, key.second, localDataSource) },
        { key: Pair<String, String?>, flyers -> saveSwiftlyFlyers(key, flyers, localDataSource) },
    )

    val flyerPagesStore = DataFetchDelegate(
        { flyerId: String -> findSwiftlyFlyerPages(flyerId, remoteDataSource) },
        { _: String -> Outcome.Error(Error.Cache) as Outcome<List<SwiftlyFlyerPage>, Error> },
        { _: String, _ -> },
    )
}

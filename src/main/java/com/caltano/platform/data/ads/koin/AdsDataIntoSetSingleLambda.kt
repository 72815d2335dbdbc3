package com.caltano.platform.data.ads.koin

import com.caltano.platform.data.ads.InMemoryAdsLocalDataSource
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.framework.data.swiftlyCoroutineContext
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Builds the in-memory ad placements cache on the shared coroutine context and adds it to the
 * Clearable set of [qualifier], so a clear of that set empties it too.
 */
internal class AdsDataIntoSetSingleLambda(private val qualifier: StringQualifier) : (Scope, ParametersHolder) -> InMemoryAdsLocalDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InMemoryAdsLocalDataSource {
        val dataSource = InMemoryAdsLocalDataSource(swiftlyCoroutineContext)
        scope.getSet<Clearable>(qualifier).add(dataSource)
        return dataSource
    }
}

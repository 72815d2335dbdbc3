/*
 * Caches segment ids in memory, along with the dispatcher that every shown reader and writer
 * switches to. clear sets the ids back to null, which a local fetch reports as Error.Cache.
 */
package com.caltano.platform.data.auth.segments

import com.caltano.platform.framework.cache.Clearable
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.withContext

internal class InMemoryShopperSegmentsLocalDataSource(
    singleThreadedContext: ExecutorCoroutineDispatcher,
) : Clearable {
    val dispatcher = singleThreadedContext

    var segmentIds: List<String>? = null

    override suspend fun clear() {
        withContext(dispatcher) {
            segmentIds = null
        }
    }
}

/*
 * Stores segment ids in the in-memory data source on that source's dispatcher, replacing any
 * earlier list. An empty list is kept as empty, not null, so later local fetches succeed.
 */
package com.caltano.platform.data.auth.segments

import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.withContext

public class ShopperSegmentIdsUpdate internal constructor(
    private val repository: DefaultShopperSegmentsRepository,
) {
    public suspend operator fun invoke(segmentIds: List<String>) {
        repository
            .localDataSource
            .apply {
                withContext(dispatcher) {
                    this@apply.segmentIds = segmentIds
                    Outcome.Success(Unit)
                }
            }
    }
}

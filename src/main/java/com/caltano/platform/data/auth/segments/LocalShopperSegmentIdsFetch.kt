/*
 * Reads the cached segment ids on the local data source's dispatcher. It gives Outcome.Success
 * with the list when one is stored, even an empty one, and Outcome.Error(Error.Cache) when the
 * value is null.
 */
package com.caltano.platform.data.auth.segments

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.withContext

public class LocalShopperSegmentIdsFetch internal constructor(
    private val repository: DefaultShopperSegmentsRepository,
) {
    public suspend operator fun invoke() = repository
        .localDataSource
        .let {
            withContext(it.dispatcher) {
                it
                    .segmentIds
                    ?.let { segmentIds -> Outcome.Success(segmentIds) }
                    ?: Outcome.Error(Error.Cache)
            }
        }
}

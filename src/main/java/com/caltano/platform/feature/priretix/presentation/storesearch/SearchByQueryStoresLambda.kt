/*
 * Wraps a list of store summaries in a successful Outcome holding a GetStoresResultV2 built from
 * null and that list; an empty list still gives success.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.domain.store.model.StoreSummaryV2
import com.caltano.platform.domain.storelocator.model.GetStoresResultV2
import com.caltano.platform.framework.outcome.Outcome

internal class SearchByQueryStoresLambda() {
    public suspend operator fun invoke(it: List<StoreSummaryV2>): Outcome.Success<GetStoresResultV2> {
        return Outcome.Success(GetStoresResultV2(null, it))
    }
}

/*
 * Turns a store-search error into an Outcome while updating the view model. NotFound counts as an
 * empty result, reported as found stores and returned as success; any other error is reported as a
 * failure and returned as Outcome.Error.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

import app.koin.DealsStateLambda
import app.koin.ResetStateLambda
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.domain.storelocator.model.GetStoresResultV2
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

internal class SearchByQueryErrorLambda(
    internal val viewModel: DefaultFulfillmentStoreSearchResultViewModel,
) {
    public suspend operator fun invoke(it: Error): Any {
        return if (it is Error.NotFound) {
            val stores: List<StoreDetailV2> = emptyList()
            // Both store lists are the same empty list, and the query text is empty.
            viewModel.handleExternalEvent(FulfillmentStoreSearchResultExternalEvent.DidFindStores(stores,
                    null, stores, ""))
            viewModel.updateState(ResetStateLambda(1))
            Outcome.Success(GetStoresResultV2(null, stores))
        } else {
            viewModel.handleExternalEvent(FulfillmentStoreSearchResultExternalEvent.DidStoreSearchFailed(it))
            viewModel.updateState(DealsStateLambda(1))
            Outcome.Error(it)
        }
    }
}

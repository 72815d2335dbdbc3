/*
 * Collects the non-null home stores that HomeStoreObserver passes on, and for each one calls
 * updateState with a StoreSearchTextLambda built from 0, the view model and that store.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

import app.fulfillment.lambdas.StoreSearchTextLambda
import com.caltano.platform.domain.store.model.StoreDetailV2
import kotlinx.coroutines.flow.FlowCollector

internal class OnActiveStoreDetailCollector(
    private val viewModel: DefaultFulfillmentStoreSearchResultViewModel,
) : FlowCollector<StoreDetailV2> {
    public override suspend fun emit(value: StoreDetailV2) {
        viewModel.updateState(StoreSearchTextLambda(0, viewModel, value))
    }
}

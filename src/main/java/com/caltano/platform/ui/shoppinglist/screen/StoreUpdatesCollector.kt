/*
 * Applies each store update, including a null store, to the view model's state through
 * StoreAndNearbyStateUpdater, then may reload the data.
 */
package com.caltano.platform.ui.shoppinglist.screen

import app.functions.StoreAndNearbyStateUpdater
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.framework.mvi.LoadState
import kotlinx.coroutines.flow.FlowCollector

private class StoreUpdatesCollector(
    private val viewModel: DefaultShoppingListViewModel,
) : FlowCollector<StoreDetailV2?> {
    override suspend fun emit(value: StoreDetailV2?) {
        viewModel.updateStateAfter(StoreAndNearbyStateUpdater(value, 1)) {
            // The reload is skipped when loading is Initialized or Failed; every other load state
            // triggers reloadData.
            if (viewModel.modelState.commonState.loadState !in listOf(LoadState.Initialized, LoadState.Failed)) {
                viewModel.reloadData()
            }
        }
    }
}

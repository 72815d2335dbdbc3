package com.caltano.platform.ui.shoppinglist.screen

import com.caltano.platform.domain.store.model.StoreDetailV2
import kotlinx.coroutines.flow.FlowCollector

// Passes on only store updates whose store differs from the one already in the model state.
private class ListenToStoreUpdatesFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val viewModel: DefaultShoppingListViewModel,
) : FlowCollector<T> {
    /**
     * The cast throws unless T is StoreDetailV2; a null value passes whenever a store is selected.
     */
    override suspend fun emit(value: T) {
        val storeDetail = value as StoreDetailV2?
        if (viewModel.modelState.selectedStoreId != storeDetail?.storeId)  downstream.emit(value)
    }
}
